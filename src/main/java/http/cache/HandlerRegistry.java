/*
 * Keeps a process-wide list of cache store and handler pairs, guarded by one shared read-write
 * lock. register wraps each pair in a Registration, appends it under the write lock and re-sorts
 * the list by priority. The read lock is exposed for code that walks the list.
 */
package http.cache;

import anet.channel.b.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class HandlerRegistry {

  /**
   * Ordered by {@link Registration#priority}.
   */
  public static final class Registration implements Comparable {
    public final CacheStore cache;
    public final CacheHandler handler;
    public final int priority;

    public Registration(a_2 cache, CacheHandler handler) {
      this.cache = cache;
      this.handler = handler;
      // Every registration gets priority 1, so the stable sort in register keeps entries in
      // insertion order.
      this.priority = 1;
    }

    @Override
    final public int compareTo(final Object other) {
      return this.priority - ((Registration) other).priority;
    }
  }

  public static final ArrayList handlers = new ArrayList();

  /**
   * Registers a cache store together with its handler and keeps the list sorted by priority.
   */
  public static void register(
      a_2 myCache,
      CacheHandler myExceptionhandler) {

    final ReentrantReadWriteLock.WriteLock writeLock = HandlerRegistry.writeLock;
    try {
      writeLock.lock();

      handlers.add(new Registration(myCache, myExceptionhandler));
      Collections.sort(handlers);
    } finally {
      writeLock.unlock();
    }
  }

  public static final ReentrantReadWriteLock.ReadLock readLock;
  public static final ReentrantReadWriteLock.WriteLock writeLock;

  static {
    // Both exposed locks come from this one lock, so holding the read lock excludes register.
    final ReentrantReadWriteLock rrLock = new ReentrantReadWriteLock();
    readLock = rrLock.readLock();
    writeLock = rrLock.writeLock();
  }
}
