// Stand-in for GroMore (com.bytedance.msdk) internal type j.nc: a listener that
// app.ad.report.MediaHelper.reportAd hands on to the reporter. The ad SDK is not rebuilt.
package com.bytedance.msdk.j;

public class nc {
}
