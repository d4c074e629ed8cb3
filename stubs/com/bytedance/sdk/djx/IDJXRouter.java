// Stand-in for the drama SDK (com.bytedance.sdk.djx): the host's router, asked to sign the user in when a drama action needs it.
package com.bytedance.sdk.djx;

public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
