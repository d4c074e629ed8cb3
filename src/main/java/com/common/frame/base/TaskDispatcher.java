/*
 * Runs one of several deferred callbacks, chosen by the integer kind, with up to three captured
 * arguments held as plain Objects until run() casts them. Because it implements Runnable, a caller
 * can hand it to anything that executes Runnables and have the call happen later. Each kind fixes
 * the expected types of first, second and third, and a wrong combination fails with
 * ClassCastException only when run() executes. Kinds outside 0 to 4 take the default branch, which
 * delivers a Retrofit response or a cancellation failure.
 */
package com.common.frame.base;

import android.util.Pair;
import android.widget.TextView;

import com.google.android.exoplayer2.drm.OooO_2;
import com.pandora.ttlicense2.loader.LicenseReader;

import java.io.IOException;

import media.AsyncListener;
import media.TrackFormat;

import audio.AudioEventListener;

import source.MediaLoadData;
import source.TrackInfo;

import constants.VideoConstants;

import decoding.VideoFormat;

import retrofit2.Callback;
import retrofit2.OooOOO0_2;
import retrofit2.OooOOO0_2$OooO00o_2$OooO00o;
import retrofit2.Response;

/**
 * @className: TaskDispatcher
 * @packageName: com.common.frame.base
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Arguments captured at construction; their meaning depends on kind. For example, kind 0
     * expects an Integer, a TextView and a String.
     */
    final private Object first;
    final private Object second;
    final private Object third;
    final private int kind;

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                BindingAdapterKt.applyAdjustTextSize((Integer)this.first, (TextView)this.second, (String)this.third);
                break;
            case 1: {
                AsyncListener.EventForwarder forwarder = (AsyncListener.EventForwarder)this.first;
                Pair pair = (Pair)this.second;
                MediaLoadData loadData = (MediaLoadData)this.third;
                // The Pair's first element is the Integer and its second the PeriodId, both handed
                // to onDownstreamFormatChanged together with the load data.
                forwarder.this$0.eventListener.onDownstreamFormatChanged((Integer)pair.first,
                        (TrackInfo.PeriodId)pair.second, loadData);
                break;
            }
            case 2: {
                AudioEventListener.Dispatcher dispatcher = (AudioEventListener.Dispatcher)this.first;
                TrackFormat inputFormat = (TrackFormat)this.second;
                VideoFormat evaluation = (VideoFormat)this.third;
                int version = VideoConstants.VERSION;
                AudioEventListener listener = dispatcher.listener;
                // Both overloads receive the same input format in turn, the single-argument form
                // first; the second call also gets the evaluation.
                listener.onAudioInputFormatChanged(inputFormat);
                listener.onAudioInputFormatChanged(inputFormat, evaluation);
                break;
            }
            case 3: {
                OooO_2.OooO00o_2 dispatcher = (OooO_2.OooO00o_2)this.first;
                OooO_2 listener = (OooO_2)this.second;
                Exception error = (Exception)this.third;
                // The dispatcher supplies the first two arguments, and the captured error is
                // passed as the third.
                listener.OooO0oo(dispatcher.OooO00o, dispatcher.OooO0O0, error);
                break;
            }
            case 4:
                LicenseReader.OooO0OO((LicenseReader.Callback)this.first, (LicenseReader.Request)this.second, (IOException)this.third);
                break;
            default: {
                OooOOO0_2$OooO00o_2$OooO00o wrapper = (OooOOO0_2$OooO00o_2$OooO00o)this.first;
                Callback callback = (Callback)this.second;
                Response response = (Response)this.third;
                OooOOO0_2.OooO00o_2 call = wrapper.this$0;
                // Cancellation is checked when run() executes. A call cancelled after the response
                // arrived, but before this ran, therefore reaches onFailure with an IOException
                // "Canceled" instead of onResponse.
                if (call.OooO0o0.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
            }

        }

    }

    /**
     * Note the parameter order: first, second, kind, third. It differs from the field order.
     */
    public TaskDispatcher(Object first, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
