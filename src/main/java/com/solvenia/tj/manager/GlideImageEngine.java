/*
 * Implements the picture selector's ImageEngine by sending each load through Glide for the given
 * context. Each of the four load methods first checks ActivityCompatHelper.assertValidRequest and
 * returns without loading when it fails, while pause and resume skip that check. Album covers and
 * grid images pass a fixed size pair (180, 180 and 200, 200), extra transformations and the
 * library placeholder drawable. The two loadImage overloads load the URL as given, one with
 * caller-chosen ints. One shared engine is reachable through Holder.instance.
 */
package com.solvenia.tj.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import o0000OO0.OooOO0O_2;
import o0000OO0.Oooo000_2;

import o0000o.OooOo_2;
import o0000o.o000OOo_2;
import o0000o.o0OoOo0_2;

import o000O0o.OooO0o_2;

public final class GlideImageEngine implements ImageEngine {

    /**
     * The JVM builds instance when Holder is first initialized, so the engine is created on first
     * use of Holder.instance and class initialization makes that step thread-safe.
     */
    public static final class Holder {
        public static final GlideImageEngine instance = new GlideImageEngine();
    }

    @Override
    public final void loadAlbumCover(Context context, String url, ImageView imageView) {
        // When the helper rejects the context, Glide.with is never called and the ImageView is
        // left unchanged.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestBuilder requestBuilder = Glide.with(context).OooO00o();
        // model and its "set" flag are assigned directly on the builder
        requestBuilder.Oooo0O0 = url;
        requestBuilder.Oooo0o0 = true;
        // The result of the sizing and OooOOo0 calls is kept as options so the transformation and
        // placeholder steps are chained onto it.
        OooO0o_2 options = (RequestBuilder) ((RequestBuilder) requestBuilder.OooOO0(180, 180)).OooOOo0();
        // OooOo_2 comes first and o000OOo_2 with 8 second; this order is handed to OooOO0O_2 as
        // given.
        Oooo000_2[] transformations = {new OooOo_2(), new o000OOo_2(8)};
        ((RequestBuilder) ((RequestBuilder) options.OooOo00(new OooOO0O_2<>(transformations), true))
                .OooOO0O(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).OooOO0(200, 200).OooOo0(o0OoOo0_2.OooO0OO, new OooOo_2()))
                .OooOO0O(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public final void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * at and to go straight to OooOO0, so a call with (300, 150) passes OooOO0(300, 150); no
     * placeholder or transformation is added.
     */
    @Override
    public final void loadImage(Context context, ImageView imageView, String str, int at, int to) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        ((RequestBuilder) Glide.with(context).load(str).OooOO0(at, to)).into(imageView);
    }

    @Override
    public final void pauseRequests(Context context) {
        // Unlike the load methods, this runs even when the context would fail assertValidRequest.
        Glide.with(context).OooO0Oo();
    }

    @Override
    public final void resumeRequests(Context context) {
        Glide.with(context).OooO0o0();
    }
}
