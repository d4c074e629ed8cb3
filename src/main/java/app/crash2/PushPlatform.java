/*
 * Lists four vendor push platforms, matching the channels PushConfiguration reports.
 */
package app.crash2;

public enum PushPlatform {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS;
}
