package app.ui;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

import app.login.ui.ProtocolSpan;

/**
 * The privacy line of the one-click login screens: the text before, the carrier's terms (type 0:
 * China Mobile) and the host's agreements of UnifyUiConfig as links (ProtocolSpan, index 0 the
 * carrier's, then 1 and 2), then the text after.
 */
public final class PrivacyTextFormatter {
    private PrivacyTextFormatter() {
    }

    /** Puts the privacy line into textView with its links clickable. */
    public static void applyPrivacyText(int type, UnifyUiConfig config, TextView textView) {
        String start = TextUtils.isEmpty(config.getPrivacyTextStart()) ? "登录即同意" : config.getPrivacyTextStart();
        String end = TextUtils.isEmpty(config.getPrivacyTextEnd()) ? "并授权获取本机号码" : config.getPrivacyTextEnd();
        textView.setText(buildPrivacyText(type, config, start, end, false));
        if (config.getPrivacyTextColor() != 0) {
            textView.setTextColor(config.getPrivacyTextColor());
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * start, the links, end. In a dialog the links are all parted by "、"; on the screen the last one
     * is joined by "和".
     */
    public static SpannableStringBuilder buildPrivacyText(int type, UnifyUiConfig config, String start, String end,
                                                          boolean isDialog) {
        String[][] links = {
                type == 0 ? new String[]{"中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html"} : null,
                new String[]{config.getProtocolText(), config.getProtocolLink()},
                new String[]{config.getProtocol2Text(), config.getProtocol2Link()},
        };
        int count = 0;
        for (String[] link : links) {
            if (link != null && !TextUtils.isEmpty(link[0])) count++;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(start == null ? "" : start);
        int added = 0;
        for (int i = 0; i < links.length; i++) {
            if (links[i] == null || TextUtils.isEmpty(links[i][0])) continue;
            if (added > 0) text.append(!isDialog && added == count - 1 ? "和" : "、");
            int from = text.length();
            text.append("《").append(links[i][0]).append("》");
            text.setSpan(new ProtocolSpan(config.getClickEventListener(), links[i][1], links[i][0], i),
                    from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (config.getPrivacyProtocolColor() != 0) {
                text.setSpan(new ForegroundColorSpan(config.getPrivacyProtocolColor()), from, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            added++;
        }
        return text.append(end == null ? "" : end);
    }
}
