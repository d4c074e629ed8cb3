/*
 * Buffers chunks that producer threads push through addChunk and hands their bytes to a reader
 * through read, with one lock guarding both the list and the read position. The reader walks the
 * list using chunkIndex and chunkOffset, and waits up to timeoutMillis on a condition whenever it
 * has used up every chunk added so far. Consumed chunks are swapped for EMPTY_CHUNK and recycled,
 * while an EMPTY_CHUNK found at the read position ends the stream. Only the first close does any
 * work, and after it reads throw and additions are ignored.
 */
package net.sydalor;

import app.net.aidl.NetworkUtils;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An input stream fed with chunks of data by other threads.
 */
public final class ChunkedInputStream extends NetworkUtils.Stub {
    /**
     * Empty marker chunk that ends the stream.
     */
    public static final ByteArray EMPTY_CHUNK = ByteArray.create(0);
    /**
     * Position in chunks of the chunk being read; it equals chunks.size() when the reader has
     * caught up with the producers.
     */
    public int chunkIndex;
    /**
     * Read position inside the current chunk, reset to 0 each time chunkIndex advances.
     */
    public int chunkOffset;
    public int chunkCount;
    /**
     * Prevent use after close.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * The buffer holding chunks of stream data.
     */
    public LinkedList<ByteArray> chunks = new LinkedList<>();
    /**
     * The maximum waiting time for a chunk of data.
     */
    public int timeoutMillis = 10000;
    /**
     * Reentrant, because read calls releaseChunk and close while it already holds the lock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled once for each chunk added, waking one waiting reader.
     */
    public final Condition dataAvailable = lock.newCondition();

    /**
     * Releases all allocated memory data.
     */
    public final void close() throws RemoteException {
        // compareAndSet lets only the first caller recycle buffers, so a second close does
        // nothing.
        if (closed.compareAndSet(false, true)) {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                for (ByteArray chunk : chunks) {
                    // The marker is one shared instance and also fills slots already recycled by
                    // releaseChunk, so skipping it keeps any buffer from being recycled twice.
                    if (chunk != EMPTY_CHUNK) {
                        chunk.recycle();
                    }
                }
                chunks.clear();
                chunks = null;
                chunkIndex = -1;
                chunkOffset = -1;
                chunkCount = 0;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Replaces the current chunk with the empty marker and recycles it.
     */
    public final void releaseChunk() {
        // set keeps the list the same size, so every chunkIndex position stays valid; the previous
        // element it returns is the buffer that gets recycled.
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Return the ByteArray to pool.
            chunks.set(chunkIndex, EMPTY_CHUNK).recycle();
        } finally {
            lock.unlock();
        }
    }

    public final int read(byte[] b, int off, int len) throws RemoteException {
        if (closed.get()) {
            throw new RuntimeException("Stream is closed");
        }
        if (b == null) {
            throw new NullPointerException("b is null");
        }
        if (off < 0 || len < 0 || len + off > b.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        int i = off;
        try {
            while (i < len + off) {
                // Every added chunk has been consumed, so wait for a producer to add another.
                if (chunkIndex == chunks.size()) {
                    try {
                        // On timeout or interrupt the stream is closed before throwing, and any
                        // chunks that arrive later are dropped by addChunk.
                        if (!dataAvailable.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                            close();
                            throw new RuntimeException("await timeout.");
                        }
                    } catch (InterruptedException e) {
                        close();
                        throw new RuntimeException("await interrupt");
                    }
                }
                final ByteArray chunk = chunks.get(chunkIndex);
                if (chunk != EMPTY_CHUNK) {
                    // For example, with off 0, len 10 and a 6-byte chunk at offset 0, 6 is less
                    // than 10, so all 6 bytes are copied and the reader moves to the next chunk
                    // with 4 bytes still to fill.
                    if ((chunk.getDataLength() - chunkOffset) < (len + off - i)) {
                        System.arraycopy(chunk.getBuffer(), chunkOffset, b, i,
                                chunk.getDataLength() - chunkOffset);
                        i += chunk.getDataLength() - chunkOffset;
                        // The release must come before chunkIndex++, because releaseChunk replaces
                        // the slot at the current index.
                        releaseChunk();
                        chunkIndex++;
                        chunkOffset = 0;
                    } else {
                        // Continuing the example, an 8-byte next chunk supplies the remaining 4
                        // bytes and leaves chunkOffset at 4 for the next read; if a chunk exactly
                        // fills the request, the next read copies 0 bytes from it and then
                        // releases it.
                        System.arraycopy(chunk.getBuffer(), chunkOffset, b, i, len + off - i);
                        chunkOffset += (len + off - i);
                        i += (len + off - i);
                    }
                } else {
                    // End of stream reached
                    break;
                }
            }
        } finally {
            lock.unlock();
        }
        int count = i - off;
        // Returns -1 when nothing was copied, which covers end of stream and also a call with len
        // 0.
        return count <= 0 ? -1 : count;
    }

    /**
     * Adds chunk to buffer, called by other threads.
     *
     * @param chunk the data chunk to be added.
     */
    public final void addChunk(ByteArray chunk) {
        // This unlocked check skips taking the lock after close; the check under the lock catches
        // a close that ran between the two.
        if (closed.get()) {
            return;
        }
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (closed.get()) {
                return;
            }
            chunks.add(chunk);
            dataAvailable.signal();
        } finally {
            lock.unlock();
        }
    }
}
