/*
 * Connection callback whose onEvent has an empty body, ignoring every event.
 */
package com.xiaomi.push.service;

public final class NoOpCallback implements XMPushService.ConnectionCallback {
    @Override
    public final void onEvent() {
    }
}
