/*
 * Custom Android view that draws lyric lines in a vertical column, shifted by scrollOffset so one
 * line sits at the vertical center and the playing line is highlighted. setLyricContent parses
 * text with LyricParser and sets lineCount and lineOffsets. setCurrentTimeMillis turns a playback
 * time into currentLine and animates toward it. Touch drags move scrollOffset directly and show an
 * indicator line. On release the view snaps back inside range, flings, or reports the indicated
 * line through OnPlayerClickListener. Message 343, posted 2400 ms after a release or cancel,
 * clears the touch state and scrolls back to the playing line.
 */
package com.solvenia.tj.widget.lyric;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.solvenia.tj.R;

import java.util.ArrayList;

import lyric.anim.LyricViewUpdateListener;
import lyric.anim.LyricViewAnimListener;

public class LyricView extends View {
    public static final int defaultAlignment = 0;
    public final String placeholderTime = "00:00";
    public String emptyText = "暂无歌词";
    public boolean scrolling = false; //歌词是否在滚动
    public boolean userTouching = false; //用户是否点击了歌词
    /**
     * Pixels the column is shifted up. onDraw puts the baseline of line i at half the view height
     * plus i times lineHeight minus this value, so i times lineHeight centers line i.
     */
    public float scrollOffset = 0.0f; //滚动距离
    public float lineSpace = 0.0f; //每一行的间距高度
    public float lineHeight; //一行歌词的高度
    public int defaultTextColor; //无歌词时的文本颜色
    public int lineColor; //默认颜色
    public int highlightColor; //高亮颜色
    public final int indicatorColor = Color.parseColor("#FFFFFF");
    public final int backgroundColor = Color.parseColor("#EFEFEF");
    public int textSize;
    public int alignment;
    /**
     * Number of leading lines whose start time is before the playback time. The highlighted index
     * is therefore currentLine minus one, and 0 highlights nothing.
     */
    public int currentLine = 0; //当前歌词的行数
    public LyricInfo lyricInfo; //歌曲信息
    public float touchDownScroll;
    public float touchDownX;
    public float touchDownY;
    /**
     * Latest tracker velocity in pixels per second, negative while the finger moves up. It is
     * reset on ACTION_DOWN and read on ACTION_UP to decide whether to fling.
     */
    public float yVelocity = 0.0f;
    public TextPaint textPaint; //文字画笔
    public Paint timePaint;
    public Paint indicatorPaint;
    public Paint backgroundPaint;
    public VelocityTracker velocityTracker; //滑动速度检测器
    public int maxFlingVelocity; //fling速度
    public ValueAnimator scrollAnimator; //scroll动画
    /**
     * Extra pixels per line that setLyricContent fills with zeros, so the bottom scroll limit
     * equals the offset that centers the last line.
     */
    public final ArrayList<Integer> lineOffsets = new ArrayList<>(); //行高度的集合
    public int lineCount; //一共多少行歌词
    public Rect timeBounds; //时间文本宽度边界
    public OnPlayerClickListener playerClickListener; //播放器时间监听器
    public boolean touchable = true;
    public boolean indicatorShow; //中间线是否显示
    /**
     * Index of the line nearest the vertical center. It is highlighted while indicatorShow is set
     * and reported to the listener on release.
     */
    public int indicatorLine = 0;
    public final Rect indicatorBounds = new Rect();

    @SuppressLint({"HandlerLeak"})
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 343 clears the touch state and queues 344 for 1200 ms later. Both cases leave
                // the switch and scroll to (currentLine - 1) * lineHeight, the same value as
                // lineOffset(currentLine), so the view snaps back twice.
                case 343:
                    LyricView.this.handler.sendEmptyMessageDelayed(344, 1200L);
                    clearUserTouch(LyricView.this);
                    LyricView.this.refresh();
                    break;
                case 344:
                    break;
                default:
                    return;
            }
            LyricView.this.animateScrollTo((LyricView.this.currentLine - 1) * LyricView.this.lineHeight);
            LyricView.this.refresh();
        }
    };

    /**
     * No attributes are read here, so textSize, lineSpace, alignment and the colors keep Java's
     * default of 0 when initPaints runs.
     */
    public LyricView(Context context) {
        super(context);
        initPaints(context);
    }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
        initPaints(context);
    }

    public LyricView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context,attrs);
        initPaints(context);
    }

    //获取属性值
    public final void readAttributes(Context context, AttributeSet attrs) {
        // This runs before initPaints, which applies the textSize, lineSpace and alignment read
        // here. A missing hint falls back to the string resource, and alignment defaults to 1,
        // centered.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LyricView);
        mTypedArray.getBoolean(R.styleable.LyricView_fadeInFadeOut, false);
        String hint = mTypedArray.getString(R.styleable.LyricView_hint);
        if (hint != null) {
            emptyText = hint;
        } else {
            emptyText = getResources().getString(R.string.tj_lyric_empty);
        }
        defaultTextColor = mTypedArray.getColor(R.styleable.LyricView_hintColor, Color.parseColor("#FFFFFF"));
        lineColor = mTypedArray.getColor(R.styleable.LyricView_textColor, Color.parseColor("#787E7E"));
        highlightColor=mTypedArray.getColor(R.styleable.LyricView_highlightColor,Color.parseColor("#000000"));
        // The defaults are 16sp text and 25dp line spacing.
        textSize = mTypedArray.getDimensionPixelSize(R.styleable.LyricView_textSize, (int) toPixels(16.0f, TypedValue.COMPLEX_UNIT_SP));
        alignment = mTypedArray.getInt(R.styleable.LyricView_textAlign, 1);
        mTypedArray.getDimensionPixelSize(R.styleable.LyricView_maxLength, (int) toPixels(300.0f, TypedValue.COMPLEX_UNIT_DIP));
        lineSpace = mTypedArray.getDimensionPixelSize(R.styleable.LyricView_lineSpace, (int) toPixels(25.0f, TypedValue.COMPLEX_UNIT_DIP));
        BitmapFactory.decodeResource(getResources(), R.drawable.uspeaker_pause);
        mTypedArray.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Falls back to system display metrics when there is no context. For example, 25 in
     * COMPLEX_UNIT_DIP at density 3.0 gives 75 px.
     */
    public final float toPixels(float value, int unit) {
        Context context = getContext();
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return TypedValue.applyDimension(unit, value, resources.getDisplayMetrics());
    }

    //设置行间距
    private void setLineSpace(float lineSpace) {
        // The argument is converted from dp to pixels before it is stored. lineHeight is
        // recomputed before lineOffset uses it to recenter the current line.
        if (this.lineSpace != lineSpace) {
            this.lineSpace = toPixels(lineSpace, TypedValue.COMPLEX_UNIT_DIP);
            updateLineHeight();
            scrollOffset = lineOffset(currentLine);
            refresh();
        }
    }

    //设置字体大小
    private void setRawTextSize(float px) {
        // Same order as setLineSpace: lineHeight must change first, or lineOffset would use the
        // old height and leave the current line off center.
        if (px != textPaint.getTextSize()) {
            textPaint.setTextSize(px);
            updateLineHeight();
            scrollOffset = lineOffset(currentLine);
            refresh();
        }
    }


    public final void initPaints(Context context) {
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        // textPaint must exist before applyTextAlign and setRawTextSize read it. The size and
        // spacing calls below then set lineHeight.
        textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        // The paint alignment is set from the alignment field, and onDraw picks its x anchor from
        // the same field.
        applyTextAlign();
        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint = new Paint();
        indicatorPaint.setDither(true);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setAlpha(64);
        indicatorPaint.setStrokeWidth(1.0f);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        timePaint = new Paint();
        timePaint.setDither(true);
        timePaint.setAntiAlias(true);
        timePaint.setColor(Color.WHITE);
        timePaint.setTextAlign(Paint.Align.RIGHT);
        timePaint.setTextSize(toPixels(10.0f, TypedValue.COMPLEX_UNIT_SP));
        setRawTextSize(textSize);
        setLineSpace(lineSpace);
        updateLineHeight();
        timeBounds = new Rect();
        // onDraw subtracts the width of the placeholder time text from the right anchor, so
        // right-aligned lyrics stay clear of that area.
        timePaint.getTextBounds(placeholderTime, 0, placeholderTime.length(), timeBounds);
    }

    public final void updateIndicatorLine() {
        // Rounds to the nearest line. With lineHeight 100 and scrollOffset 260, (260 + 50) / 100 =
        // 3.1 truncates to 3. A small negative offset such as -80 gives -0.3, which truncates to
        // 0.
        indicatorLine = (int) ((scrollOffset + (lineHeight * 0.5f)) / lineHeight);
    }

    public final boolean hasLyric() {
        return !(lyricInfo == null || lyricInfo.lines == null || lyricInfo.lines.size() <= 0);
    }

    public final boolean isOutOfRange() {
        // Out of range means scrolled above the first line (a negative offset) or past the offset
        // that centers the last line.
        return hasLyric() && (scrollOffset > lineHeight * (lineCount - 1) + lineOffsets.get(lineCount - 1) || scrollOffset < 0.0f);
    }

    /**
     * Linear scan for the first line not yet started. With start times 0, 5000 and 9000 and time
     * 6000, the scan stops at index 2, so currentLine is 2 and index 1 is highlighted. A time
     * after every start gives lineCount.
     */
    public void setCurrentTimeMillis(long time) {
        int line = 0;
        if (!hasLyric()) {
            line = 0;
        } else {
            int index = 0;
            while (true) {
                if (index >= lineCount) {
                    line = index;
                    break;
                }
                LyricInfo.LineInfo lineInfo = lyricInfo.lines.get(index);
                // A line counts as started only when its start time is strictly before time. A
                // null entry is passed over as if it had started.
                if (lineInfo == null || lineInfo.startTime < time) {
                    if (index == lineCount - 1) {
                        line = lineCount;
                        break;
                    }
                    index++;
                } else {
                    // lines sharing a start time resolve to the earlier one
                    line = (index + 1 >= lyricInfo.lines.size() || lineInfo.startTime != lyricInfo.lines.get(index + 1).startTime) ? index : index - 1;
                    break;
                }
            }
        }
        if (currentLine != line) {
            currentLine = line;
            // While an animation runs or a finger is down, only currentLine changes. The handler's
            // delayed messages scroll to it later.
            if (!scrolling && !userTouching) {
                animateScrollTo(lineOffset(currentLine));
            }
        }
    }

    public final float lineOffset(int i) {
        return (i - 1) * lineHeight;
    }

    /**
     * Line height is taken from the bounds of emptyText, not from the lyric lines. For example, 75
     * px spacing plus 40 px text height gives 115.
     */
    public final void updateLineHeight() {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);
        lineHeight = lineSpace + textBounds.height();
    }

    /**
     * invalidate only works on the main thread. postInvalidate covers calls made from other
     * threads.
     */
    public final void refresh() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    //平移动画
    public final void animateScrollTo(float target) {
        // Starts from the current scrollOffset, so a new animation continues from wherever an
        // earlier one or a drag left off.
        ValueAnimator animator = ValueAnimator.ofFloat(scrollOffset, target);
        animator.addUpdateListener(new LyricViewUpdateListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scrolling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrolling = false;
                updateIndicatorLine();
                refresh();
            }
        });
        // Overshoot with tension 0.5 passes the target slightly before settling. scrolling stays
        // true for the 640 ms, which keeps setCurrentTimeMillis from starting another scroll.
        animator.setDuration(640L);
        animator.setInterpolator(new OvershootInterpolator(0.5f));
        // Only the newest animator is kept, and ACTION_DOWN cancels it.
        scrollAnimator = animator;
        animator.start();
    }

    /**
     * The indicator is shown exactly while a finger is down and hidden together with the touch
     * flag.
     */
    private void setUserTouch(boolean touching) {
        if (touching) {
            userTouching = true;
            indicatorShow = true;
        } else {
            userTouching = false;
            indicatorShow = false;
        }
    }

    /**
     * While movement is mostly vertical the parent may not intercept. A mostly horizontal move,
     * such as dx 30 and dy 10, hands the gesture back to the parent.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("LyricView_dispatch", event.getAction()+"----");
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                touchDownX = x;
                touchDownY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case (MotionEvent.ACTION_MOVE):
                if (Math.abs(x - touchDownX) < Math.abs(y - touchDownY)) {
                    Log.e("MotionEvent", "down");
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    Log.e("MotionEvent", "lefttoright");
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Only lines whose baseline falls inside the view are drawn. With no lyric, emptyText is drawn
     * at the center instead.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        if (hasLyric()) {
            for (int i = 0; i < lineCount; i++) {
                float horizontalOffset;
                // Per-line x anchor matching the paint alignment. Left starts 17 px right of the
                // indicator box, center uses half the width, and right leaves 20 px plus the time
                // text width plus 7 px. Any other value draws at x 0.
                switch (alignment) {
                    case 0:
                        horizontalOffset=indicatorBounds.width()+17;
                        break;
                    case 1:
                        horizontalOffset=getWidth()*0.5f;
                        break;
                    case 2:
                        horizontalOffset=getWidth()-20-timeBounds.width()-7;
                        break;
                    default:
                        horizontalOffset=0;
                        break;
                }
                float offset = getMeasuredHeight() * 0.5f + i * lineHeight - scrollOffset;
                if (offset < 0.0f) {
                    continue;
                } else if (offset > getHeight()) {
                    return;
                }
                // The playing line is always highlighted. While dragging, the line under the
                // indicator is highlighted as well.
                if (i==currentLine-1) {
                    textPaint.setColor(highlightColor);
                }else{
                    if (i == indicatorLine && indicatorShow) {
                        textPaint.setColor(highlightColor);
                    }else{
                        textPaint.setColor(lineColor);
                    }
                }
                canvas.drawText(lyricInfo.lines.get(i).content, horizontalOffset, offset, textPaint);
            }
            return;
        }
        // The text is horizontally centered only when the paint alignment is CENTER.
        textPaint.setColor(defaultTextColor);
        canvas.drawText(emptyText, getMeasuredWidth() / 2, getMeasuredHeight() / 2, textPaint);
    }

    /**
     * Units 1 and 2 are COMPLEX_UNIT_DIP and COMPLEX_UNIT_SP. The box is 15 sp square, 7 dp from
     * the left and vertically centered, and onDraw uses only its width.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        indicatorBounds.set((int)toPixels(7.0f,1), (int) (getHeight() * 0.5f - toPixels(15.0f,2) * 0.5f),(int)(toPixels(15.0f,2) + toPixels(7.0f,1)),(int)(getHeight() * 0.5f + toPixels(15.0f,2) * 0.5f));
        getWidth();
    }

    /**
     * Always returns true while touchable, so the view keeps receiving the rest of the gesture.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!touchable) {
            return super.onTouchEvent(motionEvent);
        }
        // The tracker is obtained lazily and recycled on ACTION_UP or ACTION_CANCEL, so each
        // gesture starts with a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Dropping pending 343/344 messages stops the automatic return to the playing line
                // while a new drag is under way.
                handler.removeMessages(343);
                handler.removeMessages(344);
                touchDownScroll = scrollOffset;
                yVelocity = 0.0f;
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                // Cancelling the running scroll prevents an animation from overwriting the offset
                // the finger now controls.
                if (scrollAnimator != null) {
                    scrollAnimator.cancel();
                    scrollAnimator = null;
                }
                setUserTouch(true);
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Queued before the branches below, so even early returns still snap back to the
                // playing line after 2400 ms.
                handler.sendEmptyMessageDelayed(343, 2400L);
                if (hasLyric()) {
                    // This condition fails only when the offset is negative, which falls to the
                    // final else and scrolls back to 0.
                    if (!isOutOfRange() || scrollOffset >= 0.0f) {
                        if (isOutOfRange() && scrollOffset > lineHeight * (lineCount - 1) + lineOffsets.get(lineCount - 1)) {
                            animateScrollTo(lineHeight * (lineCount - 1) + lineOffsets.get(lineCount - 1));
                            refresh();
                            return true;
                        } else if (Math.abs(yVelocity) > 1600.0f) {
                            float direction = yVelocity / Math.abs(yVelocity);
                            // Travel is 0.2 s of velocity against its sign. For example, yVelocity
                            // -3000 gives direction -1 and a target of scrollOffset + 600, clamped
                            // to the range from 0 to the last line's offset.
                            float max = Math.max(0.0f, scrollOffset - ((Math.abs(yVelocity) * 0.2f) * direction));
                            scrollAnimator = ValueAnimator.ofFloat(scrollOffset, Math.min(max, (lineCount - 1) * lineHeight + lineOffsets.get(lineCount - 1)));
                            scrollAnimator.addUpdateListener(new LyricViewUpdateListener(this));
                            scrollAnimator.addListener(new LyricViewAnimListener(this));
                            scrollAnimator.setDuration(420L);
                            scrollAnimator.setInterpolator(new DecelerateInterpolator());
                            scrollAnimator.start();
                            break;
                        } else if (indicatorShow && indicatorLine != currentLine - 1) {
                            indicatorShow = false;
                            if (playerClickListener != null) {
                                setUserTouch(false);
                                playerClickListener.onLyricClick(lyricInfo.lines.get(indicatorLine).startTime, lyricInfo.lines.get(indicatorLine).content);
                                break;
                            }
                        } else {
                            break;
                        }
                    } else {
                        animateScrollTo(0.0f);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (hasLyric()) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // Moving the finger up 50 px from the down point raises scrollOffset by 50,
                    // moving the text up with it.
                    scrollOffset = touchDownScroll + touchDownY - motionEvent.getY();
                    yVelocity = velocityTracker.getYVelocity();
                    updateIndicatorLine();
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still schedules the return to the playing line.
                handler.sendEmptyMessageDelayed(343, 2400L);
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
        }
        refresh();
        return true;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnPlayerClickListener(OnPlayerClickListener onPlayerClickListener) {
        playerClickListener = onPlayerClickListener;
    }

    public void setIndicatorShow(boolean show) {
        indicatorShow = show;
    }

    /**
     * 0 is left, 1 is center and 2 is right. Any other value leaves the paint alignment unchanged.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
        applyTextAlign();
        refresh();
    }

    private void applyTextAlign() {
        switch (alignment) {
            case 0:
                textPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case 1:
                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 2:
                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    public void setHighLightTextColor(int color) {
        highlightColor = color;
        refresh();
    }

    /**
     * Maps the level linearly to raw pixels: 35 + 0.2 × level, so level 50 gives 45 px.
     */
    public void setTextSize(int level) {
        setRawTextSize((float) ((((double) level) * 0.2d) + 35.0d));
    }

    /**
     * Null or empty content clears the lyric and restores the resource hint.
     */
    public void setLyricContent(String content) {
        if (content == null || content.length() < 1) {
            lyricInfo = null;
            emptyText = getContext().getString(R.string.tj_lyric_empty);
            refresh();
            return;
        }
        lyricInfo = LyricParser.parse(content);
        // A parse result with no lines leaves hasLyric false, so the hint is drawn.
        if (lyricInfo == null || lyricInfo.lines == null || lyricInfo.lines.size() <= 0) {
            emptyText = getContext().getString(R.string.tj_lyric_empty);
            refresh();
            return;
        }
        // lineCount bounds every loop and range check and must match lines.size() before anything
        // is drawn.
        lineCount = lyricInfo.lines.size();
        for (int i=0;i<lyricInfo.lines.size();i++) {
            new StaticLayout(lyricInfo.lines.get(i).content, textPaint, (int) toPixels(300.0f, TypedValue.COMPLEX_UNIT_DIP), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            lineOffsets.add(i, 0);
        }
        // currentLine is not reset here, so the new lyric opens centered on the previous playing
        // position until setCurrentTimeMillis runs.
        scrollOffset = lineOffset(currentLine);
        updateIndicatorLine();
        refresh();
    }

    /**
     * Used by the handler to end the touch state and hide the indicator before snapping back.
     */
    public static void clearUserTouch(LyricView lyricView) {
        lyricView.setUserTouch(false);
    }

    /**
     * Receives the start time and text of the line the user released on, as sent from
     * onTouchEvent.
     */
    public interface OnPlayerClickListener {
        void onLyricClick(long startTime, String content);
    }

}
