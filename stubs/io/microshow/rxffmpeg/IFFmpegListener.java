// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): what one ffmpeg run reports; progress in percent, progressTime in ms of media written.
package io.microshow.rxffmpeg;

public interface IFFmpegListener {
    void onFinish();

    void onProgress(int progress, long progressTime);

    void onCancel();

    void onError(String message);
}
