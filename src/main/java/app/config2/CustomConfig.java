package app.config2;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.services.ConfigListener;

import app.core.ConfigReader;

import app.configapi.RoutePolicy;
import app.configapi.ConfigDefaults;
import app.configapi.ConfigSource;

import app.reader.ConfigFileReader;

import org.json.JSONObject;

/**
 * Configuration source built from either a supplied input stream or the package's config file,
 * with a caller-supplied map of custom values layered on top. Everything is fixed at construction:
 * the route policy is derived once from the "/region" and "/agcgw/url" entries, and the custom
 * map's keys are normalized with the same normalizeKey that getString applies. getString checks
 * the custom map first, then registered default resolvers, whose results are memoized in
 * resolvedCache, and finally the reader, decrypting values flagged as encrypted. The identifier is
 * a hash over the package name, route policy, reader and custom map, so two instances built from
 * equal inputs report the same identifier.
 */
public final class CustomConfig implements ConfigSource {
    public final ConfigReader configReader;
    public final ValueResolver wrappedReader;
    public final RoutePolicy routePolicy;
    public final Context context;
    public final String packageName;
    public final List<ConfigListener> interceptors;
    public final HashMap customConfigMap;
    public final String identifier;
    public final java.util.HashMap resolvedCache = new java.util.HashMap();

    public CustomConfig(Context context, InputStream inputStream, HashMap map, ArrayList interceptors) {
        // The application context is stored when one is available, and the caller's context only
        // otherwise.
        Context contextToUse = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = contextToUse;
        this.packageName = contextToUse.getPackageName();
        if (inputStream != null) {
            this.configReader = new StreamConfigReader(inputStream, this.packageName);
            try {
                // The stream is closed as soon as the reader has been built from it; a close
                // failure is only logged and the reader is still used.
                inputStream.close();
            } catch (IOException e) {
                Log.e("Utils", "Exception when closing the 'Closeable'.");
            }
        } else {
            this.configReader = new ConfigFileReader(contextToUse, this.packageName);
        }

        this.wrappedReader = new ValueResolver(this.configReader);
        this.routePolicy = RouteResolver.resolve(
                this.configReader.getString("/region", null),
                this.configReader.getString("/agcgw/url", null)
        );
        // Keys are normalized here so that a custom entry matches getString no matter how the
        // caller wrote the path.
        java.util.HashMap normalizedMap = new java.util.HashMap();
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            normalizedMap.put(RouteResolver.normalizeKey((String) entry.getKey()), entry.getValue());
        }

        this.customConfigMap = normalizedMap;
        this.interceptors = interceptors;
        // The identifier is the decimal string of the hashCode of a summary string. That summary
        // embeds hashes of the reader's toString and of the custom map rendered as JSON, so a
        // change in either usually changes the identifier.
        this.identifier =
                String.valueOf(
                        ("{packageName='"
                                + this.packageName
                                + "', routePolicy="
                                + this.routePolicy
                                + ", reader="
                                + this.configReader.toString().hashCode()
                                + ", customConfigMap="
                                + new JSONObject(this.customConfigMap).toString().hashCode()
                                + "}")
                                .hashCode());
    }

    /**
     * Returns null for any key without a registered resolver. Otherwise the result is cached on
     * first call, including a null result: containsKey is then true, so a null is returned later
     * without calling the resolver again.
     */
    public final String resolveCustomValue(String key) {
        java.util.Map resolvers = ConfigDefaults.RESOLVERS;
        if (!resolvers.containsKey(key)) {
            return null;
        } else {
            if (this.resolvedCache.containsKey(key)) {
                return (String) this.resolvedCache.get(key);
            } else {
                ConfigDefaults.Resolver resolver = (ConfigDefaults.Resolver)resolvers.get(key);
                if (resolver == null) {
                    // A key registered with a null resolver yields null and is not cached.
                    return null;
                } else {
                    String resolved = resolver.resolve(this);
                    this.resolvedCache.put(key, resolved);
                    return resolved;
                }
            }
        }
    }

    @Override
    public final RoutePolicy getRoutePolicy() {
        return this.routePolicy == null ? RoutePolicy.DEFAULT : this.routePolicy;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getString(String key) {
        // A null key yields null here instead of throwing.
        if (key == null) {
            return null;
        } else {
            key = RouteResolver.normalizeKey(key);
            String value = (String)this.customConfigMap.get(key);
            if (value == null) {
                // The resolver is consulted only when the custom map has no non-null value, so
                // custom entries take precedence over defaults.
                value = this.resolveCustomValue(key);
            }

            if (value == null) {
                value = this.configReader.getString(key, null);
                if (ValueResolver.isEncrypted(value)) {
                    value = this.wrappedReader.decrypt(value, null);
                }
            }

            return value;
        }
    }
}
