package com.common.frame.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.frame.base.CommonFragmentStateAdapter
import com.common.frame.base.FragmentPagerAdapter
import com.common.frame.widget.CenterAlignImageSpan
import com.common.frame.widget.MyFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.File

/**
 * @description: Video first thumb round
 * @param url
 */
fun ImageView.loadVideoFirstThumbRound(url: String?) {
    Glide.with(context)
        .load(url?.trim())
        .apply(RequestOptions.frameOf(0L))
        .into(this)
}

/**
 * @description: Video thumb
 * @param url
 * @param frameTimeMicros
 */
fun ImageView.loadVideoThumb(url: String?, frameTimeMicros: Long) {
    Glide.with(context)
        .load(url?.trim())
        .apply(
            RequestOptions.frameOf(frameTimeMicros)
        )
        .into(this)
}

/**
 * @description: Grid space item decoration
 * @param position
 * @param space
 * @param spanCount
 */
fun Rect.addItemGridSpace(position: Int, space: Int, spanCount: Int) {
    // Spread the spacing evenly so that every column ends up with the same width
    val num = space * (spanCount + 1) / spanCount
    // Integer math spreads the gaps evenly. With space 10 and spanCount 3, num is 13, and columns
    // 0, 1 and 2 get left/right of 10/3, 7/6 and 4/9. Each column then loses 13, and the gaps
    // between columns are 10. spanCount must not be zero. Top and bottom are left unchanged.
    left = space * (position % spanCount + 1) - (position % spanCount) * num
    right = num * (position % spanCount + 1) - space * (position % spanCount + 1)
}

/**
 * @description: Set recyclerview item decoration listener
 */
fun RecyclerView.addItemDecorationListener(callback: ((Rect, View, RecyclerView, RecyclerView.State) -> Unit)) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            callback.invoke(outRect, view, parent, state)
        }

    })
}

/**
 * @description: Fragment collection viewpager2
 * @param lifecycle
 * @param fragmentList
 * @param isUserInputEnabled horizontal paging is supported by default
 */
fun ViewPager2.addFragment(lifecycle: LifecycleOwner, fragmentList: List<Fragment>,isUserInputEnabled: Boolean = true) {
    when (lifecycle) {
        is FragmentActivity -> {
            adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
        }
        is Fragment -> {
            adapter = CommonFragmentStateAdapter(lifecycle, fragmentList)
        }
    }
    this.isUserInputEnabled = isUserInputEnabled
    // All pages are kept alive. If the lifecycle owner is neither an activity nor a fragment, the
    // adapter is left as it was.
    if (fragmentList.isNotEmpty()) offscreenPageLimit = fragmentList.size
}

/**
 * @description: Scroll view to the bottom
 */
fun NestedScrollView.scrollBottom() {
    // Posted so the scroll happens after layout, when the content height is known.
    post { fullScroll(View.FOCUS_DOWN) }
}

/**
 * @description: Set margins
 * @param leftMargin
 * @param topMargin
 * @param rightMargin
 * @param bottomMargin
 */
fun View.setMargins(
    leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int
) {
    // This throws if the params are not MarginLayoutParams, including before the view has params.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    setLayoutParams(layoutParams)
}

/**
 * @description: View to get its own width and height
 * @param callback
 */
fun View.postGetWH(callback: ((Int, Int) -> Unit)) {
    // Width and height are 0 before layout, so they are read in a posted runnable after it.
    post { callback.invoke(width, height) }
}

/**
 * @description: Textview set scroll
 */
fun TextView.setCanScroll() {
    movementMethod = ScrollingMovementMethod()
}

/**
 * @description: Select the view whose id matches resId
 * @param resId
 */
fun View.setSelected(resId: Int) {
    // Any other id deselects the view.
    isSelected = id == resId
}

/**
 * @description: Anti shake click event, clicks within ignoreTime milliseconds of the last one are ignored
 * @param ignoreTime
 * @param onclick
 */
fun View?.setSingleClick(ignoreTime: Int = 1000, onclick: ((View) -> Unit)) {
    // Each view gets its own timestamp, so the list version throttles every view separately.
    // Starting at 0 lets the first click through. Exceptions thrown by onclick are caught and
    // printed here.
    var lastClickMills = 0L
    this?.setOnClickListener { v ->
        try {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickMills >= ignoreTime) {
                lastClickMills = currentTimeMillis
                onclick.invoke(v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * @description: List<View> Anti shake click event, clicks within ignoreTime milliseconds of the last one are ignored
 * @param ignoreTime
 * @param onclick
 */
fun List<View>.setSingleClick(ignoreTime: Int = 1000, onclick: ((View) -> Unit)) {
    forEach {
        it.setSingleClick(ignoreTime, onclick)
    }
}

/**
 * @description: Double click event, two touches within ignoreTime milliseconds count as a double click
 * @param ignoreTime
 * @param onclick
 */
@SuppressLint("ClickableViewAccessibility")
fun View?.setDoubleClickListener(ignoreTime: Int = 300, onclick: ((View) -> Unit)) {
    var lastClickTime = 0L
    this?.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // This is the uptime of the down event in milliseconds. The first touch always
                // compares against 0.
                val downTime = event.downTime
                downTime.toString().debugLog()
                //Check if it is a double-click, compare the time between two clicks
                if (downTime - lastClickTime < ignoreTime) { // If the double-click event is triggered
                    onclick.invoke(v)
                    ("双击").debugLog()
                }
                // The time is updated on every touch, so three quick taps fire the double click
                // twice (on the second and third taps).
                lastClickTime = downTime
            }
        }
        // Returning true consumes every touch event, so any click or long-click listener on this
        // view no longer fires.
        true
    }
}

/**
 * @description: Tells a single click from a double click, a second touch within 300 ms is a double click
 * @param doubleClick
 * @param onclick
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addTouchListener(doubleClick: ((View) -> Unit), onclick: ((View) -> Unit)) {
    var clickCount = 0
    val clickRunnable = Runnable {
        clickCount = 0
        onclick.invoke(this)
    }
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (clickCount == 0) {
                // The single click runs only after 300 ms with no second touch, so a plain tap is
                // always delayed by that much.
                clickCount++
                postDelayed(clickRunnable, 300L)
            } else {
                clickCount = 0
                doubleClick.invoke(this)
                removeCallbacks(clickRunnable)
            }
        }
        // Returning false lets the view's own touch and click handling still run.
        false
    }
}

/**
 * @description: Set spanned text with clickable spans
 */
fun TextView.setSpannedString(spanned: SpannedString?) {
    // ClickableSpans only receive taps with a LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
    // Hides the highlight painted behind a pressed span.
    highlightColor = Color.TRANSPARENT
    text = spanned ?: ""
}

/**
 * @description: View insert image, set image click
 * @param imageSpan
 * @param action
 */
fun SpannableStringBuilder.appendImageSpan(
    imageSpan: CenterAlignImageSpan, action: (() -> Unit)? = null
): SpannableStringBuilder {
    val start = length
    // The single space is the placeholder character the image span draws over. The click span
    // covers the same range.
    append(" ")
    setSpan(imageSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    action?.run {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action.invoke()
            }
        }, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * @description: Flexbox layout manager, horizontal rows that wrap
 */
fun getFlexboxLayoutManager(context: Context?): FlexboxLayoutManager {
    val flexboxLayoutManager = MyFlexboxLayoutManager(context)
    //flex_direction: Flexbox flex direction, can be achieved through horizontal or vertical layout
    flexboxLayoutManager.flexDirection = FlexDirection.ROW
    //flex_wrap: set the wraparound feature
    flexboxLayoutManager.flexWrap = FlexWrap.WRAP
    //justify_content: Set justification
    flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
    return flexboxLayoutManager
}

/**
 * Load local file
 */
fun ImageView.loadImg(file: File?) {
    Glide.with(context).load(file)
        .into(this)
}

/**
 * @description: Viewpager page adaptation
 * @param fragmentList
 */
fun ViewPager2.updatePagerHeightForChild(fragmentList: List<Fragment>) {
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // A page whose fragment has no view yet leaves the pager height unchanged.
            fragmentList[position].view?.let { view ->
                val pager = this@updatePagerHeightForChild
                view.post {
                    // Width is fixed to the current width and height is left unbounded, so
                    // measuredHeight is the full content height.
                    val w = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
                    val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    view.measure(w, h)
                    // The layout params are only reassigned when the height differs, which avoids
                    // an extra layout pass.
                    if (pager.layoutParams.height != view.measuredHeight) {
                        val layoutParams = pager.layoutParams
                        layoutParams.height = view.measuredHeight
                        pager.layoutParams = layoutParams
                    }
                }
            }
        }
    })
}


fun ImageView.setTint(
    colorStr: String,
    drawable: Drawable = this.drawable
) {
    // The copy is mutated so the color filter does not change other drawables that share the same
    // constant state. parseColor throws on an unrecognised color string.
    val myDrawable = drawable.constantState?.newDrawable()?.mutate()
    myDrawable?.setColorFilter(
        Color.parseColor(colorStr),
        PorterDuff.Mode.SRC_IN
    )
    setImageDrawable(myDrawable)
}


fun View?.removeFromParent() {
    if (this != null) {
        (parent as? ViewGroup)?.removeView(this)
    }
}

/**
 * @param onProgressChanged 进度变化事件
 */
fun SeekBar.setOnChangeListener(onProgressChanged: (progress: Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgressChanged.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }

    })
}

fun EditText.setMaxLength(length: Int) {
    if (length > 0) {
        // This replaces all existing input filters. A length of 0 or less keeps the current
        // filters.
        filters = arrayOf(InputFilter.LengthFilter(length))
    }
}

/**
 * Stops the change animation
 */
fun RecyclerView.cancelAnimator() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}


fun EditText.setOnSearchListener(callback: ((String) -> Unit)) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            callback.invoke(this.text.toString())
        }
        false
    }
}

fun View.getCenterLocation(): IntArray {
    val intArray = intArrayOf(0, 0)
    getLocationOnScreen(intArray)
    // For example, a view at (100, 200) sized 50x30 gives (125, 215).
    return intArrayOf(
        intArray[0] + width / 2, intArray[1] + height / 2
    )
}

fun ViewPager.setAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>,
    titles: List<String>? = null
) {
    FragmentPagerAdapter(fm, fragments, titles).let {
        adapter = it
        offscreenPageLimit = fragments.size
    }
}
