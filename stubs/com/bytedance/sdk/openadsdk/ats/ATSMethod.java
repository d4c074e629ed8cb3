// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) ATS annotation that gives each method of
// an ATS interface (app.logging.AlogLogger) its call number.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value();
}
