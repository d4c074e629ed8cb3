/*
 * Data binding adapters and Kotlin extension helpers that apply layout XML attributes to views:
 * text sizing and typefaces, drawn backgrounds, visibility, selection, margins, padding and sizes,
 * and image loading through Glide. Non-image adapters change the view they are given at once.
 * Image adapters start an asynchronous Glide request whose result reaches the view or a callback
 * later. Some adapters convert dp values with dpToPx or ScreenUtil.dip2px, while the margin
 * adapters and loadRoundImg pass their values through as pixels. The two image-measuring helpers
 * resize the ImageView and then load the same URL again through loadPreviewImage.
 */
package com.common.frame.base

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.common.frame.R
import com.common.frame.extension.createGradientDrawable
import com.common.frame.extension.dpToPx
import com.common.frame.extension.getColor
import com.common.frame.extension.setSingleClick
import com.common.frame.utils.BitmapUtil
import com.common.frame.utils.ScreenUtil
import com.common.frame.utils.StatusBarUtil
import com.common.frame.utils.Utils
import com.common.frame.widget.ChineseFilter

@BindingAdapter(value = ["adjustTextSize", "maxTextWidth"], requireAll = false)
fun TextView.adjustTextSize(text: String?, maxTextWidth: Int? = null) {
    // The text is set at once, but measuring is queued with post so that width is read after the
    // binding pass, when layout has normally run and width is no longer 0.
    this.text = text
    post {
        // shrink the font one pixel at a time until the text fits the available width
        val availableWidth = (maxTextWidth ?: width) - paddingLeft - paddingRight
        if (availableWidth > 0 && !TextUtils.isEmpty(text)) {
            // Trial sizes are measured on a copy of the paint, so the view's paint is only changed
            // once, by setTextSize after the loop.
            val paint: Paint = TextPaint(paint)
            var textSize = paint.textSize
            // Example: text measuring 320px at 40px, with 280px available, steps down 1px at a
            // time until it fits, ending near 35px. At size 0 measureText returns 0, so the loop
            // always ends.
            while (paint.measureText(text) > availableWidth) {
                textSize -= 1f
                paint.textSize = textSize
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}

/**
 * Returns false for a null context or a destroyed Activity. Any other non-null context passes.
 */
fun checkContext(mContext: Context?): Boolean {
    if (mContext == null) {
        return false
    }
    return mContext !is Activity || !mContext.isDestroyed
}

@BindingAdapter("gradientRadius", "gradientStartColor", "gradientEndColor")
fun View.createGradientBg(gradientRadius: Int, startColor: String, endColor: String) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = gradientRadius.dpToPx().toFloat()
    drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    drawable.colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    background = drawable
}

/**
 * Data binding calls this with Java defaults for unset attributes (null and 0f), so the Kotlin
 * defaults here only apply to Kotlin callers.
 */
@BindingAdapter(requireAll = false, value = ["radius", "colorStr", "strokeColorStr", "strokeWidth"])
fun View.createGradientDrawable(
    radius: Float,
    colorStr: String? = null,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
) {
    background = createGradientDrawable(radius, colorStr, strokeColorStr, strokeWidth)
}

/**
 * radius-四个圆角的半径
 * */
@BindingAdapter(
    requireAll = false, value = [
        "topLeftRadius",
        "topRightRadius",
        "bottomLeftRadius",
        "bottomRightRadius",
        "colorStr",
        "strokeColorStr",
        "strokeWidth"
    ]
)
/**
 * Delegates to the createGradientDrawable extension and sets its result as the background.
 * colorStr is non-null here, unlike the single-radius overload.
 */
fun View.createGradientDrawable(
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int,
    colorStr: String,
    strokeColorStr: String? = null,
    strokeWidth: Float = 1f
) {
    background = createGradientDrawable(
        topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius, colorStr,
        strokeColorStr, strokeWidth
    )
}

@BindingAdapter(requireAll = false, value = ["bgSelectColor", "bgUnSelectColor", "bgRadius"])
fun View.createViewBg(bgSelectColor: String, bgUnSelectColor: String, bgRadius: Int) {
    //创建背景选择器
    val stateDrawable = StateListDrawable()
    val selectedDrawable = GradientDrawable()
    selectedDrawable.cornerRadius = bgRadius.dpToPx().toFloat()
    selectedDrawable.setColor(Color.parseColor(bgSelectColor))

    val unSelectedDrawable = GradientDrawable()
    unSelectedDrawable.cornerRadius = bgRadius.dpToPx().toFloat()
    unSelectedDrawable.setColor(Color.parseColor(bgUnSelectColor))

    // A StateListDrawable uses the first state that matches, and the empty state set matches every
    // state. The selected entry must therefore be added before the fallback, or the fallback would
    // always win.
    stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
    stateDrawable.addState(intArrayOf(), unSelectedDrawable)

    background = stateDrawable
}

@BindingAdapter("isSelect")
fun definitionSelect(view: View, resId: Int) {
    view.isSelected = view.id == resId
}

/**
 * submit(width, height).get() blocks the calling thread until Glide finishes decoding, and throws
 * if the load fails.
 */
fun getBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
    return Glide.with(context)
        .asBitmap()
        .load(url)
        .submit(width, height)
        .get()
}

/**
 * The listener only runs from onResourceReady, so a failed load never calls it.
 */
fun getBitmapFromUrl(context: Context, url: String?, listener: (Bitmap) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                listener.invoke(bitmap)
            }
        })
}

fun getBitmapFromUrl(context: Context, url: String?, radius: Int, listener: (Bitmap) -> Unit) {
    // decode at a fixed 47dp square before rounding the corners
    val size = 47.dpToPx(context)
    Glide.with(context)
        .asBitmap()
        .load(url)
        .override(size, size)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // radius is given in dp and converted to px before BitmapUtil rounds the 47dp
                // bitmap.
                listener.invoke(BitmapUtil.getRoundedCornerBitmap(bitmap, radius.dpToPx(context)))
            }
        })
}

/**
 * Sizes the ImageView to the screen height, keeping the image's aspect ratio and capping the width
 * at maxWidth. The listener receives the new view width and height in px.
 */
fun getImageWidthHeight(
    imageView: ImageView,
    url: String?,
    maxWidth: Int,
    listener: (imgWidth: Float, imgHeight: Float) -> Unit
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val layoutParams = imageView.layoutParams
                var height = ScreenUtil.getScreenHeight(imageView.context)
                // Integer arithmetic truncates. Example: a 1000x500 bitmap on a 2000px-tall screen
                // gives width 4000. With maxWidth 1080 the next branch sets height to
                // 500*1080/1000 = 540 and width to 1080.
                var width = bitmap.width * height / bitmap.height
                if (width > maxWidth) {
                    height = bitmap.height * maxWidth / bitmap.width
                    width = maxWidth
                }
                layoutParams.width = width
                layoutParams.height = height
                imageView.layoutParams = layoutParams
                listener.invoke(layoutParams.width.toFloat(), layoutParams.height.toFloat())
                // The decoded bitmap is only used for its size. The image actually shown is loaded
                // again by loadPreviewImage.
                loadPreviewImage(imageView, url)
            }
        })
}

@BindingAdapter("hintSize")
fun hintSize(editText: EditText?, size: Int) {
    val text = editText?.hint?.toString().orEmpty()
    val ss = SpannableString(text)
    val ass = AbsoluteSizeSpan(size, true) //size: 要设置字体大小的数值
    // The span covers the whole hint, and EXCLUSIVE_EXCLUSIVE keeps it from growing past those
    // bounds.
    ss.setSpan(ass, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (editText != null) {
        editText.hint = SpannedString(ss)
    }
}

@BindingAdapter("invisible")
fun invisible(view: View, invisible: Boolean) {
    // true gives INVISIBLE and false gives VISIBLE.
    view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.isInvisibleOrGone(invisible: Boolean) {
    // Never makes the view visible: true gives INVISIBLE and false gives GONE.
    visibility = if (invisible) View.INVISIBLE else View.GONE
}

@BindingAdapter("isSelect")
fun isSelect(view: View, isSelect: Boolean) {
    view.isSelected = isSelect
}

@BindingAdapter("loadBgDrawable")
fun ViewGroup.loadBgDrawable(url: String?) {
    // Skips loading when the context is null or is a destroyed Activity.
    if (!checkContext(this.context)) {
        return
    }
    Glide.with(this.context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {
            // With no size given to CustomTarget, Glide loads the drawable at its original size
            // and sets it as the ViewGroup's background.
            override fun onResourceReady(
                resource: Drawable,
                t: Transition<in Drawable>?
            ) {
                background = resource
            }

            // Left empty, so clearing the request leaves the last loaded drawable in place as the
            // background.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
}

/**
 * 加载圆形图片
 */
@BindingAdapter(requireAll = false, value = ["loadCircleImg", "placeholder"])
fun ImageView.loadCircleImage(url: String?, placeholder: Int = getColor(R.color.transparent)) {
    // The placeholder resource also serves as the error image, and CircleCrop is applied to the
    // loaded bitmap.
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

/**
 * 加载圆形图片
 */
@BindingAdapter(requireAll = false, value = ["loadCircleImg", "placeholder"])
fun ImageView.loadCircleImage(url: String?, placeholder: Drawable) {
    // Same as the resource-id overload, but takes the placeholder and error image as a Drawable.
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}

//加载圆形图片
@BindingAdapter("loadCircleImg")
fun ImageView.loadCircleImg(url: String?) {

    // No placeholder or error image is set, so the view's current drawable is replaced as soon as
    // the request starts.
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions.bitmapTransform(CircleCrop()))
        .into(this)
}

//加载图片 默认透明
@BindingAdapter("loadImg", "placeholder")
fun ImageView.loadImage(
    url: String?,
    placeholder: Int = getColor(R.color.transparent)
) {
    // placeholder is used as the image shown while the URL loads.
    Glide.with(this.context)
        .load(url)
        .placeholder(placeholder)
        .into(this)
}

/**
 * 带缓存标识的图片加载
 */
@BindingAdapter("noCacheImg", "signKey")
fun ImageView.loadImageNoCache(url: String?, signKey: String) {
    // signKey becomes part of Glide's cache key. The same URL with a new key is fetched again,
    // while the same key reuses cached entries.
    Glide.with(this.context)
        .load(url)
        .signature(ObjectKey(signKey))
        .into(this)
}


@BindingAdapter("loadImg")
fun ImageView.loadImg(url: String?) {
    // The view's current drawable is used as the placeholder, so the previous image stays on
    // screen until the new one is ready.
    Glide.with(this.context)
        .load(url)
        .placeholder(this.drawable)
        .into(this)
}

fun ImageView.loadImg(uri: Uri?) {
    // No placeholder is set. A null uri goes to Glide as is.
    Glide.with(this.context)
        .load(uri)
        .into(this)
}

fun ImageView.loadImg(resId: Int) {
    // resId is a drawable resource loaded through Glide rather than set directly.
    Glide.with(this.context)
        .load(resId)
        .into(this)

}

@BindingAdapter("previewImg")
fun loadPreviewImage(imageView: ImageView, pageImgPath: String?) {
    // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk. The current
    // drawable stays shown until the new image is ready.
    Glide.with(imageView.context)
        .load(pageImgPath)
        .apply(
            RequestOptions()
                .placeholder(imageView.drawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
        .into(imageView)
}


@BindingAdapter("loadResImg")
fun ImageView.loadResImg(resId: Int) {
    // Sets the resource synchronously, bypassing Glide, so a pending Glide request on this view is
    // not cancelled here.
    this.setImageResource(resId)
}

/**
 * 加载圆角图片-可设置半径
 */
@BindingAdapter("loadRoundImg", "radius")
fun ImageView.loadRoundImg(url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so corners are rounded on the cropped bitmap. radius
    // is in pixels, with no dp conversion.
    Glide.with(this.context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
        )
        .into(this)
}

@BindingAdapter("marginBottom")
fun View.marginBottom(marginBottom: Int) {
    // The cast throws unless the layout params are MarginLayoutParams. The value is in px, and
    // reassigning layoutParams requests a new layout.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, marginBottom)
    layoutParams = params
}

@BindingAdapter("marginRight")
fun View.marginRight(marginRight: Int) {
    // Only the right margin changes. The other three are copied from the current params.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, marginRight, params.bottomMargin)
    layoutParams = params
}

@BindingAdapter("marginTop")
fun View.marginTop(marginTop: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams

    // Only the top margin changes. The value is in pixels.
    params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin)
    layoutParams = params
}

@BindingAdapter("singleClick")
fun View.onSingleClick(onListener: View.OnClickListener) {
    // The bound listener receives the clicked view from setSingleClick.
    setSingleClick {
        onListener.onClick(it)
    }
}

fun preLoadImg(url: String?) {
    // Uses the application context, so the preload is not tied to a screen's lifecycle and only
    // fills Glide's cache.
    Glide.with(Utils.getApp())
        .load(url)
        .preload()
}

@BindingAdapter("setAliSansBoldText")
fun TextView.setAliSansBoldText(setAliSansBlackText: Boolean) {
    // true loads the font asset again on every binding. false leaves the current typeface
    // unchanged.
    if (setAliSansBlackText) {
        Typeface.createFromAsset(
            context.assets,
            "fonts/AlibabaSans-Bold.otf"
        ).also {
            typeface = it
        }
    }
}

@BindingAdapter("setChineseFilter")
fun setChineseFilter(textView: TextView, isFilter: Boolean) {
    // Any existing filters, such as a length limit, are kept and ChineseFilter is appended after
    // them. Each call with true appends one more.
    if (!isFilter) {
        return
    }
    val filters = textView.filters
    val list = filters.toMutableList()
    if (list.isNotEmpty()) {
        list.add(ChineseFilter())
        textView.filters = list.toTypedArray()
    } else {
        textView.filters = arrayOf(ChineseFilter())
    }
}

@BindingAdapter("setDinAlternateBold")
fun TextView.setDinATextView(isDinAlternateBold: Boolean) {
    // Same pattern as the other font adapters: a new Typeface is built from the asset on each true
    // binding.
    if (isDinAlternateBold) {
        Typeface.createFromAsset(
            context.assets,
            "fonts/DIN_Alternate_Bold.ttf"
        ).also {
            typeface = it
        }
    }
}

@BindingAdapter("isFakeBoldText")
fun TextView.setFakeBoldText(isFakeBoldText: Boolean) {
    // Sets synthetic bolding on the view's own paint, so it affects every character the TextView
    // draws.
    paint.isFakeBoldText = isFakeBoldText
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(htmlText: String?) {
    // null becomes an empty string, so the text is cleared rather than left as it was.
    val spanned = Html.fromHtml(htmlText ?: "")
    text = spanned
}

/**
 * Resizes the view the same way as getImageWidthHeight, but the listener receives bitmap-to-view
 * scale factors. Example: 1000x500 shown at 1080x540 gives about 0.926 for both.
 */
fun setImageWidthHeight(
    imageView: ImageView,
    url: String?,
    maxWidth: Int,
    listener: (imgWidth: Float, imgHeight: Float) -> Unit
) {
    Glide.with(imageView.context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val layoutParams = imageView.layoutParams
                var height = ScreenUtil.getScreenHeight(imageView.context)
                var width = bitmap.width * height / bitmap.height
                if (width > maxWidth) {
                    height = bitmap.height * maxWidth / bitmap.width
                    width = maxWidth
                }
                layoutParams.width = width
                layoutParams.height = height
                imageView.layoutParams = layoutParams
                listener.invoke(
                    bitmap.width.toFloat() / layoutParams.width,
                    bitmap.height.toFloat() / layoutParams.height
                )
                loadPreviewImage(imageView, url)
            }
        })
}


@BindingAdapter("lineType")
fun setLineType(textView: TextView, lineType: Int) {
    when (lineType) {
        // Assigning flags replaces every other paint flag, keeping only the line flag and
        // anti-aliasing. 1 underlines, 2 strikes through, and any other value leaves the paint
        // unchanged.
        1 -> textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        2 -> textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }
}

@BindingAdapter("setStatusBarHeight")
fun View.setStatusBarHeight(setStatusBarHeight: Boolean) {
    if (setStatusBarHeight) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // The height becomes the status bar height in pixels, so the view acts as a spacer of
        // exactly that size.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(context)
        this.layoutParams = layoutParams
    }
}

@BindingAdapter("setStatusBarMarginTop")
fun View.setStatusBarMarginTop(setStatusBarMarginTop: Boolean) {
    if (setStatusBarMarginTop) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // The status bar height is added to the existing top margin, so each true binding adds it
        // again.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            layoutParams.topMargin + StatusBarUtil.getStatusBarHeight(context),
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        this.layoutParams = layoutParams
    }
}

//设置顶部padding
@BindingAdapter("setStatusBarPaddingTop")
fun View.setStatusBarPaddingTop(setStatusBarPaddingTop: Boolean) {
    if (setStatusBarPaddingTop) {
        // The status bar height is added to the current top padding, so applying this twice
        // doubles the offset.
        setPadding(
            paddingLeft,
            paddingTop + StatusBarUtil.getStatusBarHeight(context),
            paddingRight,
            paddingBottom
        )
    }
}

@BindingAdapter("setYouSheHeiText")
fun TextView.setYouSheHeiText(setYouSheHei: Boolean) {
    // Builds a Typeface from the asset on every true binding. false keeps the current typeface.
    if (setYouSheHei) {
        Typeface.createFromAsset(
            context.assets,
            "fonts/YouSheBiaoTiHei.ttf"
        ).also {
            typeface = it
        }
    }
}

@BindingAdapter("viewHeight")
fun viewHeight(view: View, height: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // height is in dp. 0 becomes 0.1dp rather than 0, and no value maps to wrap_content or
    // match_parent.
    params.height = if (height == 0) {
        ScreenUtil.dip2px(view.context, 0.1f)
    } else {
        ScreenUtil.dip2px(view.context, height.toFloat())
    }
    view.layoutParams = params
}

@BindingAdapter("viewWidth")
fun viewWidth(view: View, width: Int) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // width is in dp, with 0 mapped to 0.1dp. The cast requires MarginLayoutParams, just as in
    // viewHeight.
    params.width = if (width == 0) {
        ScreenUtil.dip2px(view.context, 0.1f)
    } else {
        ScreenUtil.dip2px(view.context, width.toFloat())
    }
    view.layoutParams = params
}
@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    // false gives GONE, so the view gives up its layout space. The invisible adapter keeps that
    // space instead.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
