package common;

/**
 * Shared state of the quick-login screens: the slogan under the masked number on the one-click
 * login screen (CmccLoginActivity's yd_tv_brand), naming the carrier that authenticates.
 */
public final class FileUtils {
    public static String sloganText = "中国移动提供认证服务";

    private FileUtils() {
    }
}
