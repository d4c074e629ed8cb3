/*
 * Two hooks, register and unRegister, taking no arguments and returning nothing.
 */
package http.lifecycle;

public interface CacheLifecycle {
  void register();

  void unRegister();
}
