/*
 * Renders lyrics in one of two modes chosen by hasLyric. One is a centered message whose left half
 * is recolored. The other is two stacked lyric lines, with the current one filled in fontColor
 * from left to right as playback advances. setLyricInfo supplies the lines and enters lyric mode,
 * setContent enters message mode, and setCurrentTimeMillis stores the playback time and selects
 * the current line. onDraw rereads the current and next line on every draw and sizes the fill by
 * how far the time lies between this line's start and the next one's. Setters redraw through
 * refresh, which any thread may call.
 */
package com.solvenia.tj.widget.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.solvenia.tj.IMusicService;
import player.MusicPlayer;

public class LyricTextView extends View {

    /**
     * Read only in lyric mode; its lines list must be non-null when passed to setLyricInfo,
     * because its size is read there.
     */
    public LyricInfo lyricInfo;

    /**
     * 正常歌词画笔
     */
    public Paint normalPaint;

    /**
     * 高亮歌词画笔
     */
    public Paint highlightPaint;

    /**
     * 歌词总行数
     */
    public int lineCount = 0;

    /**
     * 当前正在播放的行数
     */
    public int currentLineIndex = 0;


    /**
     * 高亮歌词开始时间
     */
    public long currentStartTime;

    /**
     * 当前时间
     */
    public long currentTime;

    /**
     * 高亮歌词结束时间
     */
    public long currentEndTime;

    /**
     * 高亮的歌词内容
     */
    public String highlightText;

    /**
     * 当前歌词内容
     */
    public String currentText;

    /**
     * 下一句歌词内容
     */
    public String nextText;

    /**
     * 高亮部分的宽度
     */
    public float highlightWidth = 0;

    /**
     * 字体大小
     */
    public float fontSize;

    /**
     * 字体颜色
     */
    public int fontColor;

    /**
     * 非歌词显示的文字
     */
    public String displayText;

    /**
     * 是否有歌词
     */
    public boolean hasLyric;

    /**
     * Base for setFontSizeScale; until that is called the text uses the constructors' size of 16.
     */
    public final int baseFontSize = 35;

    /**
     * All three constructors set the same defaults: 16 px text, an opaque red highlight, an empty
     * message and message mode.
     */
    public LyricTextView(Context context) {
        super(context);
        fontSize = 16;
        fontColor = 0xffff0000;
        displayText = "";
        hasLyric = false;
        initPaints(context);
    }

    public LyricTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontSize = 16;
        fontColor = 0xffff0000;
        displayText = "";
        hasLyric = false;
        initPaints(context);
    }

    public LyricTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fontSize = 16;
        fontColor = 0xffff0000;
        displayText = "";
        hasLyric = false;
        initPaints(context);
    }

    /**
     * Text size and highlight color are not set here; onDraw applies them from fontSize and
     * fontColor, so changing those fields needs only a redraw.
     */
    public final void initPaints(Context context) {

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer division happens first: 1080 px gives 1080 / 7 = 154, times 6 = 924.
        setTextMaxWidth(dm.widthPixels / 7 * 6);

        normalPaint = new Paint();
        normalPaint.setDither(true);
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        normalPaint.setColor(0xffffffff);
        // White fill with a dark shadow offset 3 px right and down, blur radius 5.
        normalPaint.setShadowLayer(5, 3, 3, 0xB5000000);

        highlightPaint = new Paint();
        highlightPaint.setDither(true);
        highlightPaint.setAntiAlias(true);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void setTextMaxWidth(int width) {

    }

    /**
     * 刷新视图
     */
    public final void refresh() {
        // invalidate must run on the main thread; other threads post the request instead.
        if (Looper.getMainLooper() == Looper.myLooper())
            invalidate();
        else
            postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size and color are reapplied on every draw so setter changes appear on the next frame.
        normalPaint.setTextSize(fontSize);
        highlightPaint.setTextSize(fontSize);

        highlightPaint.setColor(fontColor);

        if (!hasLyric) {//无歌词的情况下
            float normalTextWidth = normalPaint.measureText(displayText);
            Paint.FontMetrics fm1 = highlightPaint.getFontMetrics();
            // Line height is the top-to-descent span rounded up plus 2 px; it sets both the
            // baseline and the clip band.
            int lineHeight1 = (int) Math.ceil(fm1.descent - fm1.top) + 2;

            // The baseline uses integer division: height 101 and line height 40 give 141 / 2 = 70.
            canvas.drawText(displayText, (this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2, normalPaint);
            // Clips to the left half of the text plus 5 px, so the second pass recolors only that
            // part: view width 1000 and text width 400 give x from 300 to 505.
            canvas.clipRect((this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2 - lineHeight1,
                    (this.getWidth() - normalTextWidth) / 2 + normalTextWidth / 2 + 5, (this.getHeight() + lineHeight1) / 2
                            + lineHeight1);
            canvas.drawText(displayText, (this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2, highlightPaint);

        } else { // 有歌词的情况下
            Log.e("##", "tmp =  " + currentLineIndex + "-" + currentStartTime + "==" + currentEndTime + "==" + currentText
                    + " length = " + (lyricInfo == null || lyricInfo.lines == null ? 0 : lyricInfo.lines.size()));
            // Nothing is drawn in lyric mode until a non-empty list is set.
            if (lyricInfo == null || lyricInfo.lines == null || lyricInfo.lines.size() <= 0) {
                return;
            }
            // currentLineIndex must be inside the list; setLyricInfo resets it to 0 and
            // setCurrentTimeMillis keeps it below lineCount.
            currentStartTime = lyricInfo.lines.get(currentLineIndex).startTime;
            currentText = lyricInfo.lines.get(currentLineIndex).content;
            // The last line has no following start time, so its end is the track duration. With no
            // service or a failed call it stays 0, which is not greater than any non-negative
            // start and sends drawing to the fallback branch.
            if (currentLineIndex >= lyricInfo.lines.size() - 1) { //当前歌词为最后一句
                currentEndTime = 0;
                try {
                    IMusicService musicService = MusicPlayer.musicService;
                    currentEndTime = musicService == null ? 0 : musicService.getDuration(); //音乐的总时长
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                nextText = "";
            } else {
                currentEndTime = lyricInfo.lines.get(currentLineIndex + 1).startTime; //下一行的歌词Start
                nextText = lyricInfo.lines.get(currentLineIndex + 1).content;
            }
            highlightText = currentText;
            Log.e("##", "tmp =  " + currentLineIndex + "-" + currentStartTime + "==" + currentEndTime + "==" + currentText
                    + " length = " + currentText.length());
            Log.e("##", "tmp =  " + currentLineIndex + "-" + currentStartTime + "==" + currentEndTime + "==" + nextText
                    + " length = " + currentText.length());

            // Filling needs a positive span between this line's start and end.
            if (currentEndTime > currentStartTime) { //高亮显示
                float normalTextWidth = normalPaint.measureText(currentText);
                Paint.FontMetrics fm1 = highlightPaint.getFontMetrics();
                int lineHeight1 = (int) Math.ceil(fm1.descent - fm1.top) + 2;
                // The elapsed fraction of the span times the text width: start 10000, end 14000,
                // time 12000 and width 400 give 200 px. It is not clamped: a time before the start
                // gives a negative width and no fill, and a time past the end fills the whole
                // line.
                highlightWidth = (float) (((currentTime - currentStartTime) * 1.0) / (currentEndTime - currentStartTime)) * normalTextWidth;
                // Even lines sit in the upper row at (height + lineHeight) / 4 with the next line
                // below at / 2; odd lines swap. Each line therefore keeps its row while the
                // following one waits in the other.
                if (currentLineIndex % 2 == 0) {
                    canvas.drawText(currentText, (this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 4, normalPaint);
                    canvas.drawText(nextText, (this.getWidth() - normalPaint.measureText(nextText)) / 2, (this.getHeight() + lineHeight1) / 2,
                            normalPaint);
                    // The clip band spans one line height above and below the baseline and
                    // highlightWidth right of the text start; the highlight pass after it shows
                    // only inside.
                    canvas.clipRect((this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 4 - lineHeight1,
                            (this.getWidth() - normalTextWidth) / 2 + highlightWidth, (this.getHeight() + lineHeight1) / 4 + lineHeight1);
                    canvas.drawText(highlightText, (this.getWidth() - normalPaint.measureText(highlightText)) / 2, (this.getHeight() + lineHeight1) / 4,
                            highlightPaint);
                } else {
                    canvas.drawText(nextText, (this.getWidth() - normalPaint.measureText(nextText)) / 2, (this.getHeight() + lineHeight1) / 4,
                            normalPaint);
                    canvas.drawText(currentText, (this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2, normalPaint);
                    canvas.clipRect((this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2 - lineHeight1,
                            (this.getWidth() - normalTextWidth) / 2 + highlightWidth, (this.getHeight() + lineHeight1) / 2 + lineHeight1);
                    canvas.drawText(highlightText, (this.getWidth() - normalPaint.measureText(highlightText)) / 2, (this.getHeight() + lineHeight1) / 2,
                            highlightPaint);
                }

            } else { //高亮消失，显示上一行的歌词
                // With no positive span, the previous line is shown whole in the highlight color;
                // on the first line nothing is drawn.
                if (currentLineIndex > 0) {
                    currentText = lyricInfo.lines.get(currentLineIndex - 1).content;

                    float normalTextWidth = normalPaint.measureText(currentText);
                    Paint.FontMetrics fm1 = highlightPaint.getFontMetrics();
                    int lineHeight1 = (int) Math.ceil(fm1.descent - fm1.top) + 2;

                    canvas.drawText(currentText, (this.getWidth() - normalTextWidth) / 2, (this.getHeight() + lineHeight1) / 2,
                            highlightPaint);
                }
            }
        }
    }

    /**
     * 设置字体大小比例，在基准字号(35)上增加
     */

    public void setFontSizeScale(float fontSizeScale) {

        // Scale 50 gives 35 + 50 * 0.2 = 45 px; scale 0 gives 35.
        this.fontSize = (float) (baseFontSize + fontSizeScale * 0.2);
        refresh();
    }


    /**
     * 设置字体颜色
     */

    public void setFontColorScale(int fontColorScale) {

        // Used directly as the ARGB color of the highlight paint.
        this.fontColor = fontColorScale;
        refresh();
    }

    /**
     * Switches mode only; the message text and lyric data are left as they are.
     */
    public void setBlLrc(boolean blLrc) {

        this.hasLyric = blLrc;
        refresh();
    }

    public boolean getBlLrc() {

        return hasLyric;
    }

    public void setContent(String content) {
        // Shown as the centered message; a null content leaves the message and mode unchanged.
        if (content != null) {
            this.displayText = content;
            setBlLrc(false);
        }
        refresh();
    }

    /**
     * 设置歌词信息
     */
    public void setLyricInfo(LyricInfo mLyricInfo) {
        // Non-null info enters lyric mode and caches the line count that setCurrentTimeMillis
        // loops over; null returns to message mode with a fixed no-lyrics message.
        if (mLyricInfo != null) {
            this.lyricInfo = mLyricInfo;
            hasLyric = true;
            lineCount = this.lyricInfo.lines.size();
            // The previous lyrics' line may be past the end of these; the next time update moves it.
            currentLineIndex = 0;
            Log.e("LyricTextView",lineCount+"==="+this.lyricInfo.lines.toString());
        } else {
            hasLyric = false; //无歌词
            displayText = "暂无歌词";
        }
        refresh();
    }

    /**
     * 设置当前时间的时间戳
     */
    public void setCurrentTimeMillis(long currentTimeMillis) {
        // Ignored until lyrics are set, so currentTime keeps its previous value.
        if (lyricInfo == null) {
            return;
        }
        this.currentTime = currentTimeMillis; //当前播放时间
        int tmp = 0;
        for (int i = 0, len = lineCount; i < len; i++) {
            LyricInfo.LineInfo info = this.lyricInfo.lines.get(i);
            if (info != null && info.startTime > currentTimeMillis) { //一旦当前播放时间 < Star说明 i-1 高亮
                tmp = i;
                break;
            }
            if (i == lineCount - 1) { //调到最后一句
                tmp = lineCount;
            }
        }
        if (tmp > 0) {
            tmp--;
            currentLineIndex = tmp;
        } else {
            currentLineIndex = tmp;
        }
        refresh();
    }

    public void setDurationMillis(long durationMillis) {
    }
}
