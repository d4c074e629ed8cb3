package com.solvenia.tj

import android.app.Application
import android.provider.Settings
import android.util.Log
import com.common.frame.bean.MessageEvent
import com.common.frame.cache.DataStoreConfig
import com.common.frame.lifecycle.ActivityManager
import com.common.frame.utils.Utils
import com.hjq.toast.Toaster
import com.solvenia.tj.ad.AdManager
import com.solvenia.tj.constant.androidId
import com.solvenia.tj.constant.isShowAgreement
import com.solvenia.tj.constant.umPid
import com.solvenia.tj.db.AppDb
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.socialize.PlatformConfig
import org.greenrobot.eventbus.EventBus

/** The application: keeps itself in instance for code with no context at hand. */
class MyApp : Application() {

    companion object {
        lateinit var instance: MyApp

        /** Set once the vivo music request has finished (SongFragment reads it). */
        var requestViVoMusicFinish = false

        private const val UMENG_KEY = "YOUR_UMENG_APP_KEY"
        private const val UMENG_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
        private const val CHANNEL = "official"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val WX_SECRET = "YOUR_WX_APP_SECRET"
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        registerActivityLifecycleCallbacks(ActivityManager)
        DataStoreConfig.init(this)
        AppDb.init(this)
        Toaster.init(this)
        UMConfigure.preInit(this, UMENG_KEY, CHANNEL)
        if (isShowAgreement) initSdk()
        requestViVoMusic()
    }

    /** The SDKs that start only once the user has accepted the agreement (SplashActivity calls it then). */
    fun initSdk() {
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        UMConfigure.init(this, UMENG_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_SECRET)
        PlatformConfig.setWeixin(WX_APP_ID, WX_SECRET)
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                umPid = deviceToken
            }

            override fun onFailure(errorCode: String, errorDescription: String) {
                Log.w("MyApp", "push register: $errorCode $errorDescription")
            }
        })
        AdManager.init(this)
    }

    /**
     * The vivo music request: there is no vivo music source on this host, so it ends at once. Its
     * end lets SongFragment load the library (the flag if it opens later, the sticky event if it
     * is waiting).
     */
    private fun requestViVoMusic() {
        requestViVoMusicFinish = true
        EventBus.getDefault().postSticky(MessageEvent("requestViVoMusicFinish"))
    }
}
