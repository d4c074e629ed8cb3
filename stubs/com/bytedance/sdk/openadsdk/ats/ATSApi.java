// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) ATS annotation that names the service an
// interface such as app.logging.AlogLogger is called through.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ATSApi {
    String value();
}
