/*
 * A single-method interface that turns one string into another, usable as a lambda target.
 */
package app.util.policy;

/**
 * 字符串映射器。
 */
public interface StringMapper {
  String map(String input);
}
