// Stand-in for GroMore (com.bytedance.msdk) internal type nc.t: the ad / report info that
// app.ad.report.MediaHelper.reportAd hands on to the reporters. The ad SDK is not rebuilt.
package com.bytedance.msdk.nc;

public class t {
}
