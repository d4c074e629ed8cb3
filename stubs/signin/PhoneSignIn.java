// Stand-in for the phone sign-in service (an SMS code sent to the number, then checked by the account server), which can't be had here: no SMS leaves this machine, so the code it makes reaches no one but a test (lastCode); a one-click carrier token can't be checked here and is always refused.
package signin;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PhoneSignIn {
    /** How long a code stays good. */
    static final long CODE_LIFE_MS = 5 * 60_000L;

    /** The account of a phone number: its id, the name shown (the masked number) and its invite code. */
    public static final class Account {
        public final String userId;
        public final String nickName;
        public final String inviteCode;

        Account(String userId, String nickName, String inviteCode) {
            this.userId = userId;
            this.nickName = nickName;
            this.inviteCode = inviteCode;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> sentAt = new HashMap<>();
    private static final Map<String, Account> accounts = new HashMap<>();

    private PhoneSignIn() {
    }

    /** Makes a six-digit code for the number (the SMS it would send); a number that isn't one is refused. */
    public static synchronized void sendCode(String phone) throws IOException {
        if (phone == null || !phone.matches("1\\d{10}")) throw new IOException("手机号格式不正确");
        codes.put(phone, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
        sentAt.put(phone, System.currentTimeMillis());
    }

    /** The code last sent to the number, as the phone would show it; null when none is pending. For tests. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The number's account (made on its first sign-in) when code is the pending one, which is then used up. */
    public static synchronized Account signIn(String phone, String code) throws IOException {
        String expected = codes.get(phone);
        if (expected == null || System.currentTimeMillis() - sentAt.get(phone) > CODE_LIFE_MS) {
            throw new IOException("请先获取验证码");
        }
        if (!expected.equals(code)) throw new IOException("验证码错误");
        codes.remove(phone);
        sentAt.remove(phone);
        Account account = accounts.get(phone);
        if (account == null) {
            int number = 200001 + accounts.size();
            account = new Account(String.valueOf(number), phone.substring(0, 3) + "****" + phone.substring(7),
                    Integer.toString(number, 36).toUpperCase(Locale.ROOT));
            accounts.put(phone, account);
        }
        return account;
    }

    /** A one-click login token would be checked with the carrier, which isn't here: always refused. */
    public static Account signInWithToken(String ydToken, String accessCode) throws IOException {
        throw new IOException("本机号码无法校验，请使用验证码登录");
    }
}
