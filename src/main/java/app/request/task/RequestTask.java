/*
 * Runs one queued request. It stops if the context is already flagged, and hands off to the first
 * registered interceptor when any exist. Otherwise it picks a cache-backed or network task, runs
 * it on this thread, and schedules a background follow-up. The cache comes from HandlerRegistry's
 * shared handler list, read under its read lock.
 */
package app.request.task;

import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import app.monitor.net.BackgroundTask;

import http.cache.CacheStore;
import http.cache.HandlerRegistry;
import http.lifecycle.CacheConfig;

import intercept.Interceptor;
import intercept.InterceptorRegistry;
import intercept.NetworkListener;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RequestTask
  implements Runnable
{
  public final ConnectRequest connectRequest;
  
  public RequestTask(ConnectRequest connectRequest)
  {
    this.connectRequest = connectRequest;
  }
  
  public final void run()
  {
    ConnectRequest localConnectRequest = this.connectRequest;
    ConnectContext localConnectContext = localConnectRequest.context;
    Request localRequest = localConnectContext.request.request;
    NetworkListener localNetworkListener = localConnectContext.callback;
    // A set running flag is treated as canceled or timed out; the request's sequence number goes
    // into the log.
    if (localConnectContext.running.get())
    {
      ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", localRequest.getSeq());
      return;
    }
    CopyOnWriteArrayList<Interceptor> localInterceptors = InterceptorRegistry.interceptors;
    // Only the first interceptor is called, and the cache and network steps below are skipped
    // here.
    if (localInterceptors.size() > 0)
    {
      localInterceptors.get(0).intercept();
      return;
    }
    localConnectRequest.context.request.request = localRequest;
    localConnectRequest.context.callback = localNetworkListener;
    CacheStore localCacheStore = null;
    if (CacheConfig.enabled)
    {
      String localUrl = localConnectRequest.context.request.getUrl();
      Map<String, String> localHeaders = localConnectRequest.context.request.request.getHeaders();
      ReentrantReadWriteLock.ReadLock localReadLock = HandlerRegistry.readLock;
      // The lock is released in finally, so a throwing handler cannot leave it held.
      try
      {
        localReadLock.lock();
        // the first registered handler that accepts the request supplies the cache
        Iterator localIterator = HandlerRegistry.handlers.iterator();
        while (localIterator.hasNext())
        {
          HandlerRegistry.Registration localRegistration = (HandlerRegistry.Registration)localIterator.next();
          if (localRegistration.handler.handleCache(localUrl, localHeaders))
          {
            localCacheStore = localRegistration.cache;
            break;
          }
        }
      }
      finally
      {
        localReadLock.unlock();
      }
    }
    ConnectContext localResultContext = localConnectRequest.context;
    // When no cache handler matched, NetworkTask is built with null for its second and third
    // arguments.
    localResultContext.result = localCacheStore != null ? new CacheTask(localResultContext, localCacheStore) : new NetworkTask(localResultContext, null, null);
    localConnectRequest.context.result.run();
    ConnectContext localFutureContext = localConnectRequest.context;
    // The delay grows with retries: retryCount 2 and interval 20000 give (2 + 1) × 20000 = 60000
    // ms. The scheduled handle is kept in the context's future field.
    localFutureContext.future = ThreadPoolExecutorFactory.submitScheduledTask(new BackgroundTask(2, localConnectRequest), (localFutureContext.request.retryCount + 1) * localFutureContext.request.interval, TimeUnit.MILLISECONDS);
  }
}
