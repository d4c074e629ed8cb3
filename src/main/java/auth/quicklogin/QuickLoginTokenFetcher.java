package auth.quicklogin;

import android.content.Context;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * 取号抽象类，具体实现由子类提供
 */
public abstract class QuickLoginTokenFetcher {

    /**
     * 通过移动网络发起取号请求
     * @param context 上下文
     * @param url 请求地址
     * @param id 透传给结果回调的参数
     * @param callback 取号结果回调
     */
    public void requestToken(Context context, String url, String id, QuickLoginTokenListener callback) {
        // The GET goes over the mobile network; id passes through unchanged to either handler.
        HttpUtil.doGetRequestByMobileNet(context, url, new HttpUtil.ResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // Both handlers are no-ops by default, so callback never fires unless a subclass
                // overrides them.
                notifySuccess(callback, result, id);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The argument order differs from notifySuccess: code and message first, then id,
                // then callback.
                onFailure(errorCode, errorMsg, id, callback);
            }
        });
    }

    /**
     * 请求成功时调用，默认不做处理
     * @param listener 取号结果回调
     * @param response 响应文本
     * @param cid 透传参数
     */
    public void notifySuccess(QuickLoginTokenListener listener, String response, String cid) {}

    /**
     * 请求失败时调用，默认不做处理
     * @param code 错误码
     * @param message 错误描述
     * @param cid 透传参数
     * @param callback 取号结果回调
     */
    public void onFailure(int code, String message, String cid, QuickLoginTokenListener callback) {}

    /**
     * 预取号
     * @param tid 参数
     * @param listener 预取号结果回调
     */
    public abstract void requestPreMobile(String tid, QuickLoginPreMobileListener listener);

    /**
     * 取号
     * @param tid 参数
     * @param listener 取号结果回调
     */
    public abstract void fetchToken(String tid, QuickLoginTokenListener listener);
}
