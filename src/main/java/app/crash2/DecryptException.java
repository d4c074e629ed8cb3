/*
 * Checked exception that wraps the cause of a failed AES decryption with a fixed message.
 */
package app.crash2;

public final class DecryptException extends Exception {
  public DecryptException(Exception exc) {
    super("the aes decrypt failed.", exc);
  }
}
