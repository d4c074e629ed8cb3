/*
 * Serves configuration strings by path, backed by a file reader that is created lazily on first
 * use. getString turns the key into a single-slash path and looks it up in order: the custom map,
 * then a registered default resolver, then the file reader, decrypting any stored value flagged as
 * encrypted. initConfigReader builds the reader and its ValueResolver wrapper under a lock, then
 * derives the route policy from the reader's "/region" and "/agcgw/url" entries. getRoutePolicy
 * runs the same initialization when no reader exists yet and the policy is still DEFAULT.
 */
package app.config2;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import app.core.BaseConfig;

import app.configapi.RoutePolicy;
import app.configapi.ConfigDefaults;
import app.reader.ConfigFileReader;

public final class AgcConfigImpl extends BaseConfig {
    public final Context context;
    public final String packageName;
    public final Object lock = new Object();
    public volatile ConfigFileReader configReader;
    public volatile ValueResolver wrappedReader;
    public RoutePolicy routePolicy;
    public final HashMap customConfigMap;

    public AgcConfigImpl(Context context, String packageName) {
        this.routePolicy = RoutePolicy.DEFAULT;
        this.customConfigMap = new HashMap();
        this.context = context;
        this.packageName = packageName;
    }

    @Override 
    public final String getString(String key) {
        int start = 0;
        if (key == null) {
            throw new NullPointerException("path must not be null.");
        }
        // The reader must exist before the fallback lookup below, which dereferences configReader
        // directly.
        if (this.configReader == null) {
            initConfigReader();
        }
        // Strip leading slashes
        if (key.length() > 0) {
            for (; start < key.length() && key.charAt(start) == '/'; start++) {
            }
        }
        // Any run of leading slashes collapses to one, so "//a/b" gives start 2 and "/a/b", while
        // an empty key gives "/".
        String rawPath = "/" + key.substring(start);

        String value = (String) this.customConfigMap.get(rawPath);
        if (value == null) {
            HashMap resolvers = ConfigDefaults.RESOLVERS;
            ConfigDefaults.Resolver resolver = resolvers.containsKey(rawPath)
                    ? (ConfigDefaults.Resolver) resolvers.get(rawPath)
                    : null;
            // A resolver receives this config itself, so it can derive its value from other
            // entries; a missing or null result falls through to the file reader.
            value = resolver != null ? resolver.resolve(this) : null;

            if (value == null) {
                ConfigFileReader reader = this.configReader;
                String raw = reader.getString(rawPath, null);
                value = ValueResolver.isEncrypted(raw)
                        ? wrappedReader.decrypt(raw, null)
                        : raw;
            }
        }

        return value;
    }

    public final void initConfigReader() {
        Log.d("AGC_ConfigImpl", "initConfigReader");

        if (this.configReader == null) {
            // Double-checked locking: the volatile check outside the lock skips synchronization
            // once a reader exists, and the check inside stops two racing threads from each
            // building one.
            synchronized (this.lock) {
                if (this.configReader == null) {
                    ConfigFileReader newReader = new ConfigFileReader(this.context, this.packageName);
                    this.wrappedReader = new ValueResolver(newReader);
                    // wrappedReader is set before the volatile configReader is published, so a
                    // thread that sees a non-null configReader in getString also sees the
                    // decrypting wrapper.
                    this.configReader = newReader;
                }

                // The route is derived only while the policy is still DEFAULT. It stays inside the
                // lock so that it runs after a reader is guaranteed.
                if (this.routePolicy == RoutePolicy.DEFAULT) {
                    if (this.configReader != null) {
                        this.routePolicy = RouteResolver.resolve(this.configReader.getString("/region", null), this.configReader.getString("/agcgw/url", null));
                    } else {
                        Log.w("AGConnectServiceConfig", "get route fail , config not ready");
                    }
                }
            }

        }
    }

    @Override 
    public Context getContext() {
        return this.context;
    }

    @Override 
    public String getIdentifier() {
        return "DEFAULT_INSTANCE";
    }

    @Override
    public final RoutePolicy getRoutePolicy() {
        Log.d("AGC_ConfigImpl", "getRoutePolicy");
        // A null policy is reset to DEFAULT, which also makes it eligible for lazy derivation
        // below.
        if (this.routePolicy == null) {
            this.routePolicy = RoutePolicy.DEFAULT;
        }
        RoutePolicy policy = this.routePolicy;
        RoutePolicy routePolicy = RoutePolicy.DEFAULT;
        if (policy == routePolicy && this.configReader == null) {
            initConfigReader();
        }
        return this.routePolicy != null ? this.routePolicy : routePolicy;
    }
}
