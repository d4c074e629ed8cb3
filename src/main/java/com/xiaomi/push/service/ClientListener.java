/*
 * Callback interface with one no-argument change notification, onChanged.
 */
package com.xiaomi.push.service;

public interface ClientListener {
    public void onChanged();
}
