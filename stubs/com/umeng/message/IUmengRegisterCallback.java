// Stand-in for Umeng push (com.umeng.message): the result of registering for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDescription);
}
