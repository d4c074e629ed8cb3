// Stand-in for the analytics SDK's JSON-backed parameter base class (com.bytedance.bdtracker.p):
// a() gives the values as JSON, a(JSONObject) reads them back.
package com.bytedance.bdtracker;

import org.json.JSONObject;

public abstract class p {
    public abstract JSONObject a();

    public abstract void a(JSONObject json);
}
