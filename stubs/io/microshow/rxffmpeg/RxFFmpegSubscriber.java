// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): a listener of an asynchronous run that can be disposed (no more callbacks).
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber implements IFFmpegListener {
    private volatile boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
