// Stand-in for the analytics SDK's instance interface (com.bytedance.applog): nothing is called on it.
package com.bytedance.applog;

public interface IAppLogInstance {
}
