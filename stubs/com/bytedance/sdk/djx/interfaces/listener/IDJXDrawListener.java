// Stand-in for the drama SDK (com.bytedance.sdk.djx): callbacks of the drama feed ("draw") widget; the same page callbacks as a drama page.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener extends IDJXDramaListener {
}
