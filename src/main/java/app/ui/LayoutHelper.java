/*
 * Static helpers that change a view's layout params, an activity window's size, position and
 * status bar, and walk a view tree. Every margin and window-size helper converts its dp argument
 * with dpToPx, using the view's or activity's context. Most view helpers return early on a null
 * view. Some only edit params that are already RelativeLayout.LayoutParams, while setTopMargin and
 * setBottomMargin replace the params with a new RelativeLayout set, so the view is expected to sit
 * in a RelativeLayout.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class LayoutHelper {

    public static void setTopMargin(View view, int marginDp) {
        if (view == null) return;
        Context context = view.getContext();
        // The current params must be MarginLayoutParams, otherwise the cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = dpToPx(context, marginDp);
        params.bottomMargin = 0;
        // Size and margins are copied into new RelativeLayout params so the ALIGN_PARENT_TOP rule
        // can be added whatever type the old params had.
        RelativeLayout.LayoutParams nParams = new RelativeLayout.LayoutParams(params);
        nParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        view.setLayoutParams(nParams);
    }

    public static void setBottomMargin(View view, int marginDp) {
        if (view == null) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = dpToPx(view.getContext(), marginDp);
        // Mirrors setTopMargin: the bottom gets the dp offset and the top margin is cleared, so
        // only the bottom edge is offset.
        params.topMargin = 0;
        RelativeLayout.LayoutParams nParams = new RelativeLayout.LayoutParams(params);
        nParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(nParams);
    }

    public static void alignLeftWithMargin(int marginDp, View view) {
        if (view == null) return;
        // Unlike setTopMargin, the params are edited in place, and only when they are already
        // RelativeLayout params. Otherwise nothing happens, and rules added earlier stay.
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = dpToPx(view.getContext(), marginDp);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view.setLayoutParams(params);
        }
    }

    public static void setLeftMargin(int marginDp, TextView textView) {
        if (textView == null) return;
        // The cast throws ClassCastException if the params carry no margins. Only leftMargin
        // changes; other margins and rules are kept.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        params.leftMargin = dpToPx(textView.getContext(), marginDp);
        textView.setLayoutParams(params);
    }

    public static void alignBottomCenter(LinearLayout linearlayout) {
        // Both rules are added to the existing params, so the layout is placed bottom-centered in
        // its RelativeLayout. Other params types are left untouched.
        if (linearlayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearlayout.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            linearlayout.setLayoutParams(params);
        }

    }

    public static void centerHorizontally(View view) {
        if (view == null) return;
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            view.setLayoutParams(params);
        }
    }

    /**
     * Width and height are in dp and converted to pixels, while x and y are used as raw pixel
     * offsets. With isInBottom the gravity becomes BOTTOM and y is not applied, so the window
     * keeps its previous y.
     */
    public static void setWindowLayout(Activity activity, int width, int height, int x, int y, boolean isInBottom) {
        Context context = activity.getApplicationContext();
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(display);
        params.width = dpToPx(context, width);
        params.height = dpToPx(context, height);
        params.x = x;
        if (isInBottom) {
            params.gravity = Gravity.BOTTOM;
        } else {
            params.y = y;
        }
        activity.getWindow().setAttributes(params);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A color of 0 means no request and leaves the status bar untouched. Otherwise
        // translucency is cleared before the color is applied.
        if (color != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(0x80000000);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Builds the list depth-first in pre-order: each child is followed at once by all of its
     * descendants, and the root itself is left out. For a root with children A (holding A1) and B
     * the list is A, A1, B. A non-ViewGroup or null root gives an empty list.
     */
    public static ArrayList<View> getAllChildViews(View view) {
        if (view instanceof ViewGroup) {
            ArrayList<View> result = new ArrayList<>();
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                result.add(child);
                result.addAll(getAllChildViews(child));
            }
            return result;
        }
        return new ArrayList<View>();
    }

    public static int getStatusBarHeight(Context context) {
        // 50 is returned for a non-Activity context, or when the content view's top is 0.
        int result = 50;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View rootView = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            int topViewSize = rootView.getTop();
            if (topViewSize != 0) {
                // 25 is used when the platform dimen status_bar_height is not found (identifier
                // 0). The result is the content view's top minus that height; for example, a top
                // of 120 and a height of 63 give 57.
                int statusBarHeight = 25;
                int statusId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (statusId > 0) {
                    statusBarHeight = context.getResources().getDimensionPixelSize(statusId);
                }
                result = topViewSize - statusBarHeight;
            }
        }
        return result;
    }

    public static void setRightMargin(int dp, TextView textView) {
        if (textView == null) return;
        // Same contract as setLeftMargin, applied to the right margin only.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        params.rightMargin = dpToPx(textView.getContext(), dp);
        textView.setLayoutParams(params);
    }

    public static void setLightStatusBar(Activity activity, boolean useLightUI) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (useLightUI) {
            // setSystemUiVisibility replaces the whole flag set, so either branch also clears any
            // other system UI flags on the decor view.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px. Truncation goes toward zero, so -10 dp gives -27 px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
