// Stand-in for GroMore (com.bytedance.msdk) internal type core.iy.g: a report parameter object that
// app.ad.report.MediaHelper.reportAd hands on to the reporter. The ad SDK is not rebuilt.
package com.bytedance.msdk.core.iy;

public class g {
}
