/*
 * Holds the sixteen uppercase hexadecimal digits, where index i gives the digit for value i.
 */
package push.stats;

/**
 * @Description: 十六进制字符表
 */
public final class HexUtils {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
}
