// Stand-in for the drama SDK's internal ad key (com.bytedance.sdk.djx): the ad slot code id that
// app.ad.report.MediaHelper.logAdCode and app.helper.ViewUtils.appendAdKey write into log lines.
package com.bytedance.sdk.djx.core.business.ad;

public class AdKey {

    private final String codeId;

    public AdKey(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
