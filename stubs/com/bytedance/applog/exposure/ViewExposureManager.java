// Stand-in for the analytics SDK's view-exposure manager (com.bytedance.applog.exposure): the
// exposure records of the watched views of each activity.
package com.bytedance.applog.exposure;

import android.app.Activity;

import java.util.HashMap;
import java.util.WeakHashMap;

import app.device.ExposureRecord;

public class ViewExposureManager {
    public final WeakHashMap<Activity, HashMap<Object, ExposureRecord>> activitiesMap = new WeakHashMap<>();
}
