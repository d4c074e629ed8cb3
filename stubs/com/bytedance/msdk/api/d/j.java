// Stand-in for GroMore (com.bytedance.msdk) internal type api.d.j: an ad parameter object that
// app.ad.report.MediaHelper.reportAd hands on to the reporter. The ad SDK is not rebuilt.
package com.bytedance.msdk.api.d;

public class j {
}
