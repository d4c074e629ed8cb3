/*
 * Reads the OAID through reflection on a platform class loaded by name, calling its
 * getOAID(Context) on one instance created in the constructor. A failure while loading is logged
 * and leaves the fields that were not yet set null, which both isSupported and getOaid check.
 */
package push.stats;

import android.content.Context;

import java.lang.reflect.Method;

import logging.Logger2;

public final class MiuiOaidProvider implements IdProvider {

    public final Context context;
    public Class<?> providerClass;
    public Object providerInstance;
    public Method getOaidMethod = null;

    public MiuiOaidProvider(Context context) {
        this.context = context;
        try {
            providerClass = AppContextHolder2.loadClass(this.context, "com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            getOaidMethod = providerClass.getMethod("getOAID", Context.class);
        } catch (Exception e) {
            Logger2.logError("miui load class error", e);
        }
    }

    @Override
    public final String getOaid() {
        Context c = context;
        Method m = getOaidMethod;
        Object i = providerInstance;
        try {
            if (i != null && m != null) {
                // A result that is not a String fails the cast, which is caught and logged, and
                // null is returned.
                Object oaid = m.invoke(i, c);
                if (oaid != null) {
                    return (String) oaid;
                }
            }
        } catch (Exception ex) {
            Logger2.logError("miui invoke error", ex);
        }
        return null;
    }

    @Override
    public final boolean isSupported() {
        // True even when getOAID was not found; getOaid then returns null.
        return (providerClass != null) && (providerInstance != null);
    }
}
