// Stand-in for the analytics SDK's view-exposure data (com.bytedance.applog.exposure): the record
// of one watched view; app.device.ExposureRecord only holds it.
package com.bytedance.applog.exposure;

public class ViewExposureData {
}
