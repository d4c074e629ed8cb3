/*
 * Chooses one IdProvider at construction by probing the device in a fixed order, and serves that
 * provider's OAID through a process-wide singleton. The first probe that succeeds wins, in this
 * order: MiuiOaidProvider, HuaweiOaidProvider, HeytapIdSupplier, VivoIdProvider and
 * MdidIdSupplier, with AppUtil2 as the fallback. Each branch writes a numeric type code into
 * ApmInsightHelper.sRetryCount, and the constructor copies it into idType, which fillDeviceIds
 * sends as oaid_type. getOaid either asks the provider on every call or keeps the answer for a
 * day, and fillDeviceIds puts that result into a request header map.
 */
package push.stats;

import apm.insight.util.ApmInsightHelper;

import api.AppUtil2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;

import logging.Logger2;

/**
 * @Description: 唯一标识管理
 */
public final class IdManager implements IdProvider {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile IdManager instance = null;

    /**
     * OAID kept by the cached path of getOaid; while still null it is returned as an empty string.
     */
    public String cachedId;

    /**
     * Milliseconds of the last cached fetch; it starts at 0, so the first cached call always
     * fetches.
     */
    public long lastFetchTime;

    public final Context appContext;

    public final IdProvider idSupplier;

    /**
     * Type code of the chosen provider: 0 AppUtil2, 1 MiuiOaidProvider, 2 HuaweiOaidProvider, 3
     * MdidIdSupplier, 4 HeytapIdSupplier, 5 VivoIdProvider.
     */
    public final int idType;

    public IdManager(Context context) {
        appContext = context.getApplicationContext();

        IdProvider provider;

        // 首先检查是否是小米设备
        if (DeviceChecker.isMiui()) {
            ApmInsightHelper.sRetryCount = 1;
            provider = new MiuiOaidProvider(context);
        } else {
            // 然后检查是否是华为设备（com.huawei.hwid 为系统应用）
            boolean huawei;
            try {
                // Flag 128 is GET_META_DATA; a missing package throws NameNotFoundException, which
                // the catch turns into false so the next probe runs.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.hwid", 128);
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so only a system-installed package selects
                // this provider.
                boolean system = (packageInfo.applicationInfo.flags & 1) != 0;
                HuaweiOaidProvider.supported = packageInfo.versionCode >= 20602000;
                huawei = system;
            } catch (Exception e) {
                huawei = false;
            }

            if (huawei) {
                ApmInsightHelper.sRetryCount = 2;
                provider = new HuaweiOaidProvider(context);
            } else {
                // Oppo 的服务 SDK 安装是否存在
                boolean heytap;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.heytap.openid", 128);
                    if (packageInfo != null) {
                        // getLongVersionCode exists only from API 28, so older releases read the
                        // int versionCode.
                        long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                                : packageInfo.versionCode;
                        boolean system = (packageInfo.applicationInfo.flags & 1) != 0;
                        HeytapIdSupplier.supported = versionCode >= 1L;
                        heytap = system;
                    } else {
                        heytap = false;
                    }
                } catch (Exception e) {
                    heytap = false;
                }

                if (heytap) {
                    ApmInsightHelper.sRetryCount = 4;
                    provider = new HeytapIdSupplier(context);
                } else {
                    // vivo 检测服务 com.vivo.vms(IdProvider)
                    String vivoUri = VivoIdProvider.VIVO_OAID_URI;
                    boolean vivo;
                    try {
                        ProviderInfo info = context.getPackageManager()
                                .resolveContentProvider(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/")
                                .getAuthority(), 128);
                        // Counts only when the authority resolves and belongs to a system app.
                        vivo = info != null && (info.applicationInfo.flags & 1) != 0;
                    } catch (Exception e) {
                        vivo = false;
                    }

                    if (vivo) {
                        ApmInsightHelper.sRetryCount = 5;
                        provider = new VivoIdProvider(context);
                    } else {
                        boolean exists = false;
                        try {
                            // Catching Throwable also covers errors thrown by the lookup or
                            // loadLibrary; any failure leaves exists false, which picks AppUtil2.
                            Class<?> clazz = AppContextHolder2.findClass(context, "com.bun.miitmdid.core.JLibrary");
                            if (clazz != null) {
                                ApmInsightHelper.loadLibrary(context, clazz);
                                exists = true;
                            }
                        } catch (Throwable e) {
                            Logger2.debug("mdid:check error " + e);
                        }

                        if (exists) {
                            ApmInsightHelper.sRetryCount = 3;
                            provider = new MdidIdSupplier(context);
                        } else {
                            ApmInsightHelper.sRetryCount = 0;
                            provider = new AppUtil2();
                        }
                    }
                }
            }
        }
        idSupplier = provider;
        // Copied so that idType keeps this instance's code even if sRetryCount is written again
        // later.
        idType = ApmInsightHelper.sRetryCount;
        Logger2.debug("create id manager is: " + idType);
    }

    public static IdManager getInstance(Context context) {
        if (null == instance) {
            synchronized (IdManager.class) {
                if (null == instance) {
                    // Only the first caller's context is used; later calls get the same instance
                    // whatever context they pass.
                    instance = new IdManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public String getOaid() {
        String result;
        // On this path every call queries the provider and leaves cachedId and lastFetchTime
        // untouched.
        if (DeviceChecker.shouldFetchSync(appContext)) {
            result = idSupplier.getOaid();
            return result != null ? result : "";
        }

        // 缓存一天
        final long now = System.currentTimeMillis();
        synchronized (this) {
            // Example: after a fetch at T, a call at T + 3,600,000 ms returns cachedId, and a call
            // after T + 86,400,000 fetches again; abs also refetches if the clock moves back by
            // more than a day.
            if (Math.abs(now - lastFetchTime) > 86400000L) {
                lastFetchTime = now;
                result = idSupplier.getOaid();
                // A null result is stored as an empty string and still refreshes lastFetchTime, so
                // a failed fetch is not retried for a day.
                cachedId = result != null ? result : "";
                return cachedId;
            }

            return cachedId != null ? cachedId : "";
        }
    }

    public void fillDeviceIds(Map<String, String> header) {
        if (null == header) {
            return;
        }

        final String udid = null;
        if (!TextUtils.isEmpty(udid)) {
            header.put("udid", udid);
        }

        // Goes through the same direct or daily-cached path as any other getOaid caller; only a
        // non-empty result is added.
        String oaid = getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            header.put("oaid", oaid);
        }

        String vaid = null;
        if (!TextUtils.isEmpty(vaid)) {
            header.put("vaid", vaid);
        }

        String aaid = null;
        if (!TextUtils.isEmpty(aaid)) {
            header.put("aaid", aaid);
        }

        // Written for every non-null map, so the type code is sent even when no OAID was added.
        header.put("oaid_type", String.valueOf(idType));
    }

    @Override
    public boolean isSupported() {
        // Delegates, so the answer depends on the provider chosen at construction.
        return idSupplier.isSupported();
    }
}
