/*
 * Replaces the look of a carrier login authorization page, which this activity inherits, using
 * settings from a shared UnifyUiConfig. onCreate copies the config, a static token listener and
 * the phone number from the LoginUiHelper singleton, then initLoginUi finds the layout's views by
 * id and applies each setting, where a zero or empty value keeps the layout default. It also
 * copies the masked number and privacy checkbox state from the parent page's own views into this
 * page's views, then hides those originals. It registers a UiCallbackImpl back into LoginUiHelper
 * so other code can query the privacy box, remove custom views or close the page. The lifecycle
 * overrides forward to the config's callbacks and drive an optional background video.
 */
package com.netease.nis.quicklogin.ui;

import common.FileUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.netease.nis.basesdk.Logger;
import com.solvenia.tj.R;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.netease.nis.quicklogin.view.FastClickButton;
import com.netease.nis.quicklogin.view.GifView;
import com.netease.nis.quicklogin.view.PlayerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.login.ui.CheckBoxImageListener;
import app.login.ui.ChangeLoginClickListener;
import app.login.ui.CmccCancelLoginClickListener;
import app.login.ui.PrivacyCheckClickListener;

import app.ui.LayoutHelper;
import app.ui.PrivacyTextFormatter;
import app.ui.ResourceHelper;
import app.ui.SharedPrefsHelper;
import app.ui.ViewLayoutUtils;

public class CmccLoginActivity extends GenLoginAuthActivity {

    /**
     * Read once in onCreate from LoginUiHelper. When it is null, initLoginUi finishes the activity
     * at once and every lifecycle hook skips its callback.
     */
    public UnifyUiConfig mUnifyUiConfig;

    /**
     * Turns resource names from the config into drawable ids or drawables. onCreate assigns it
     * before initLoginUi, which uses it for every name-based image.
     */
    public ResourceHelper resourceResolver;
    /**
     * Weak handle to a CheckBox found while scanning the view tree that is not this page's
     * yd_cb_privacy box. If several match, the last one seen is kept. It is forced to checked once
     * the protocol layout is found.
     */
    public WeakReference<CheckBox> hiddenCheckBoxRef;

    /**
     * Holds either a view supplied by the config, added to the root and hidden, or the layout's
     * own yd_rl_loading group.
     */
    public ViewGroup loadingView;
    /**
     * Set only when a background video and placeholder image are configured and no gif is. Every
     * lifecycle method checks it for null before use.
     */
    public PlayerView videoPlayer;

    public TextView sloganView;
    /**
     * Receives the masked number copied from the parent page's text during the view scan.
     */
    public EditText phoneNumberView;

    public FastClickButton loginButton;
    public CheckBox privacyCheckBox;
    public TextView privacyText;

    public RelativeLayout rootLayout;
    public RelativeLayout bodyLayout;
    public RelativeLayout navLayout;

    /**
     * Static, so it is shared by every instance. Each onCreate overwrites it, and finish clears
     * it.
     */
    public static QuickLoginTokenListener tokenListener;
    /**
     * Passed back through onGetMobileNumberError when the layout root cannot be found.
     */
    public String phoneNumber;

    /**
     * Builds the page in a fixed order. It looks up the three layouts, checks the config and the
     * root, then sets up the window, background, navigation bar, logo, slogan and masked number.
     * After that it scans the view tree, sets up the login button, privacy row and custom views.
     * Later steps depend on fields set by earlier ones, such as loginButton and privacyCheckBox.
     */
    public final void initLoginUi() {
        rootLayout = (RelativeLayout) findViewById(R.id.yd_rl_root);
        navLayout = (RelativeLayout) findViewById(R.id.yd_rl_navigation);
        bodyLayout = (RelativeLayout) findViewById(R.id.yd_rl_body);

        // Layouts are looked up before this check, so the fields may be set even when the page
        // closes here. The finish override also clears tokenListener.
        if (mUnifyUiConfig == null) {
            finish();
            return;
        }
        // Hides the navigation bar with immersive mode by writing the flags into the window
        // attributes rather than onto a view.
        if (mUnifyUiConfig.isVirtualButtonHidden()) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }

        // A null root means the inflated layout has no yd_rl_root view. The error goes to the
        // token listener and to the report singleton, then the page closes.
        if (rootLayout == null) {
            if (tokenListener != null) {
                tokenListener.onGetMobileNumberError(phoneNumber,
                        "\u79fb\u52a8\u63a5\u53e3\u6dfb\u52a0\u6613\u76fe\u5e03\u5c40\u6587\u4ef6\u5931\u8d25");
            }
            // Fills the shared report object field by field before sending it. The error code is
            // -3 and the type is "userErr". The request, url, response and exception fields are
            // left empty.
            ViewLayoutUtils.ReportInfo reportInfo = ViewLayoutUtils.getInstance().reportInfo;
            reportInfo.sdkVersion = "3.4.3";
            reportInfo.timestamp = String.valueOf(System.currentTimeMillis());
            reportInfo.model = Build.MODEL;
            reportInfo.osVersion = Build.VERSION.RELEASE;
            reportInfo.type = "userErr";
            ViewLayoutUtils.ReportInfo.ReportErrorInfo reportErrorInfo = reportInfo.errorInfo;
            reportErrorInfo.code = -3;
            reportErrorInfo.message = "\u79fb\u52a8\u6dfb\u52a0\u6613\u76fe\u5e03\u5c40\u6587\u4ef6\u5931\u8d25";
            reportErrorInfo.requestId = "";
            reportErrorInfo.url = "";
            reportErrorInfo.response = "";
            reportErrorInfo.exceptionInfo = "";
            ViewLayoutUtils.getInstance().report();

            finish();
            return;
        }

        // A configured loading view is brought to front, added to the root and then hidden.
        // Android's addView throws if the view already has a parent, for example on a second
        // launch. The catch makes sure the view is still hidden in that case.
        if (mUnifyUiConfig != null && mUnifyUiConfig.getLoadingView() != null) {
            loadingView = mUnifyUiConfig.getLoadingView();
            loadingView.bringToFront();
            try {
                rootLayout.addView(loadingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView = (ViewGroup) findViewById(R.id.yd_rl_loading);
        }
        phoneNumberView = (EditText) findViewById(R.id.yd_et_number);
        sloganView = (TextView) findViewById(R.id.yd_tv_brand);
        privacyText = (TextView) findViewById(R.id.yd_tv_privacy);
        loginButton = (FastClickButton) findViewById(R.id.yd_btn_oauth);
        privacyCheckBox = (CheckBox) findViewById(R.id.yd_cb_privacy);

        // Registered before any styling, with weak references to the checkbox and the three
        // layouts. Helper code can reach the live page through it as soon as setup begins.
        LoginUiHelper.getInstance().loginUiCallback = new UiCallbackImpl(this, privacyCheckBox, rootLayout, navLayout, bodyLayout);
        // Dialog mode sizes and places the window instead of fixing the orientation. On API 26
        // exactly, a fixed orientation is never requested: landscape follows the activity behind,
        // and portrait leaves the orientation unchanged.
        if (mUnifyUiConfig.isDialogMode()) {
            LayoutHelper.setWindowLayout(this, mUnifyUiConfig.getDialogWidth(), mUnifyUiConfig.getDialogHeight(), mUnifyUiConfig.getDialogX(), mUnifyUiConfig.getDialogY(), mUnifyUiConfig.isBottomDialog());
        } else {
            boolean isLandscape = mUnifyUiConfig.isLandscape();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                }
            } else {
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
        final String backgroundImage = mUnifyUiConfig.getBackgroundImage();
        final Drawable backgroundImageDrawable = mUnifyUiConfig.getBackgroundImageDrawable();
        String backgroundGif = mUnifyUiConfig.getBackgroundGif();
        Drawable backgroundGifDrawable = mUnifyUiConfig.getBackgroundGifDrawable();

        // A static background image applies only when no gif is configured. The root is made
        // transparent so the image set on its parent shows through. A drawable wins over a
        // resource name.
        if (
                (!TextUtils.isEmpty(backgroundImage) || null != backgroundImageDrawable)
                        && TextUtils.isEmpty(backgroundGif) && null == backgroundGifDrawable
                ) {
            View yd_rl_root = findViewById(R.id.yd_rl_root);
            yd_rl_root.setBackgroundColor(Color.TRANSPARENT);
            View parent = (View) yd_rl_root.getParent();
            if (null != backgroundImageDrawable) {
                parent.setBackground(backgroundImageDrawable);
            } else {
                parent.setBackgroundResource(resourceResolver.getDrawableId(backgroundImage));
            }
        }

        String backgroundVideo = mUnifyUiConfig.getBackgroundVideo();
        String backgroundVideoImage = mUnifyUiConfig.getBackgroundVideoImage();
        final Drawable backgroundVideoImageDrawable = mUnifyUiConfig.getBackgroundVideoImageDrawable();

        // A gif takes priority over a video. It is added at index 0 so it draws behind every other
        // child of the root. fitsSystemWindows is turned off so the background extends under the
        // status bar.
        if (!TextUtils.isEmpty(backgroundGif) || null != backgroundGifDrawable) {
            rootLayout.setFitsSystemWindows(false);
            GifView gifView = new GifView(this);
            if (null != backgroundGifDrawable) {
                gifView.setGifDrawable(backgroundGifDrawable);
            } else {
                gifView.setGifResId(resourceResolver.getDrawableId(backgroundGif));
            }
            gifView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            rootLayout.addView(gifView, 0);
        } else if (!TextUtils.isEmpty(backgroundVideo) && (!TextUtils.isEmpty(backgroundVideoImage) || null != backgroundVideoImageDrawable)) {
            rootLayout.setFitsSystemWindows(false);

            videoPlayer = new PlayerView(this);
            videoPlayer.setVideoURI(Uri.parse(backgroundVideo));
            // Reads the drawable from the config again rather than using the local copy; both hold
            // the same getter's result.
            if (mUnifyUiConfig.getBackgroundVideoImageDrawable() != null) {
                videoPlayer.setLoadingImageResId(backgroundVideoImageDrawable);
            } else {
                videoPlayer.setLoadingImageResId(resourceResolver.getDrawableId(backgroundVideoImage));
            }

            videoPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Playback starts here. onStart calls playVideo again whenever the player is not
            // playing.
            videoPlayer.playVideo();
            // Index 0 keeps the video behind the page content, like the gif above.
            rootLayout.addView(videoPlayer, 0);
        }
        // Applies the status bar color and chooses light or dark status bar icons, based on the
        // config.
        LayoutHelper.setStatusBarColor(this, mUnifyUiConfig.getStatusBarColor());
        LayoutHelper.setLightStatusBar(this, mUnifyUiConfig.isStatusBarDarkColor());

        // Takes the first child of the window's content frame, which is the root of the inflated
        // page. Both the later view scan and the login button lookup work from it.
        ViewGroup mainContentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        mainContentView = (ViewGroup) mainContentView.getChildAt(0);

        String backgroundGif_ = mUnifyUiConfig.getBackgroundGif();
        Drawable backgroundGifDrawable_ = mUnifyUiConfig.getBackgroundGifDrawable();
        String backgroundVideo_ = mUnifyUiConfig.getBackgroundVideo();

        // Unlike the video branch above, a video URL alone is enough here to turn off
        // fitsSystemWindows on the page root.
        if (!TextUtils.isEmpty(backgroundGif_) || null != backgroundGifDrawable_ || !TextUtils.isEmpty(backgroundVideo_)) {
            mainContentView.setFitsSystemWindows(false);
        }

        // A zero color keeps the layout color. A hidden bar uses INVISIBLE, so it still takes up
        // space. The height is always overwritten from the config's dp value.
        if (navLayout != null) {
            if (mUnifyUiConfig.getNavBackgroundColor() != 0) {
                navLayout.setBackgroundColor(mUnifyUiConfig.getNavBackgroundColor());
            }
            if (mUnifyUiConfig.isHideNav()) {
                navLayout.setVisibility(View.INVISIBLE);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navLayout.getLayoutParams();
            layoutParams.height = LayoutHelper.dpToPx(this, mUnifyUiConfig.getNavHeight());
            navLayout.setLayoutParams(layoutParams);
        }
        // Sets up the back icon: its visibility, image, size, alignment and margin. Clicking it
        // goes to CmccCancelLoginClickListener.
        ImageView backImageView = (ImageView) findViewById(R.id.yd_iv_navigation);
        if (backImageView != null) {
            if (mUnifyUiConfig.isHideBackIcon()) {
                backImageView.setVisibility(View.INVISIBLE);
            }

            if (mUnifyUiConfig.getNavBackIconDrawable() != null) {
                backImageView.setImageDrawable(mUnifyUiConfig.getNavBackIconDrawable());
            } else if (!TextUtils.isEmpty(mUnifyUiConfig.getNavBackIcon())) {
                backImageView.setImageResource(resourceResolver.getDrawableId(mUnifyUiConfig.getNavBackIcon()));
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backImageView.getLayoutParams();
            layoutParams.width = LayoutHelper.dpToPx(this, mUnifyUiConfig.getNavBackIconWidth());
            layoutParams.height = LayoutHelper.dpToPx(this, mUnifyUiConfig.getNavBackIconHeight());

            // Chooses the horizontal side. LEFT aligns left and RIGHT aligns right. NO_GRAVITY
            // aligns right only in dialog mode. Any other value, such as CENTER, aligns left.
            if (mUnifyUiConfig.getNavBackIconGravity() == Gravity.LEFT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            else if (mUnifyUiConfig.getNavBackIconGravity() == Gravity.RIGHT)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            else if (mUnifyUiConfig.getNavBackIconGravity() == Gravity.NO_GRAVITY && mUnifyUiConfig.isDialogMode())
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            else
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // The margin is applied only on the left edge, even when the icon is aligned to the
            // right.
            if (mUnifyUiConfig.getNavBackIconMargin() != 0) {
                layoutParams.setMargins(LayoutHelper.dpToPx(this, mUnifyUiConfig.getNavBackIconMargin()), 0, 0, 0);
            }

            backImageView.setLayoutParams(layoutParams);
            backImageView.setOnClickListener(new CmccCancelLoginClickListener(this));
        }

        // For every text element in this method, a plain size is set in sp and takes priority over
        // the dp size. The dp size is used only when the plain size is zero.
        TextView navTitle = (TextView) findViewById(R.id.yd_tv_navigation);
        if (navTitle != null) {

            if (!TextUtils.isEmpty(mUnifyUiConfig.getNavTitle())) {
                navTitle.setText(mUnifyUiConfig.getNavTitle());
            }
            if (mUnifyUiConfig.getNavTitleColor() != 0) {
                navTitle.setTextColor(mUnifyUiConfig.getNavTitleColor());
            }
            if (mUnifyUiConfig.getNavTitleSize() != 0) {
                navTitle.setTextSize(mUnifyUiConfig.getNavTitleSize());
            } else if (mUnifyUiConfig.getNavTitleDpSize() != 0) {
                navTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnifyUiConfig.getNavTitleDpSize());
            }
            if (mUnifyUiConfig.isNavTitleBold()) {
                navTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // setCompoundDrawables uses the drawable's existing bounds. The config drawable
            // therefore needs its bounds set beforehand, or nothing is drawn.
            if (mUnifyUiConfig.getNavTitleDrawable() != null) {
                navTitle.setCompoundDrawables(mUnifyUiConfig.getNavTitleDrawable(), null, null, null);
                if (mUnifyUiConfig.getNavTitleDrawablePadding() != 0) {
                    navTitle.setCompoundDrawablePadding(mUnifyUiConfig.getNavTitleDrawablePadding());
                }
            }
        }

        ImageView logoView = (ImageView) findViewById(R.id.yd_iv_logo);
        if (logoView != null) {
            // Replaces the logo's layout params, with 70dp for whichever dimension is zero. For
            // example, width 0 and height 50 gives 70x50 dp. New params drop the XML rules, so the
            // margin and alignment helpers below act on them.
            if (mUnifyUiConfig.getLogoWidth() != 0 || mUnifyUiConfig.getLogoHeight() != 0) {
                RelativeLayout.LayoutParams layoutParams = null;
                if (mUnifyUiConfig.getLogoWidth() == 0) {
                    layoutParams = new RelativeLayout.LayoutParams(LayoutHelper.dpToPx(CmccLoginActivity.this, 70),
                            LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLogoHeight()));
                } else if (mUnifyUiConfig.getLogoHeight() == 0) {
                    layoutParams = new RelativeLayout.LayoutParams(LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLogoWidth()),
                            LayoutHelper.dpToPx(CmccLoginActivity.this, 70));
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLogoWidth()),
                            LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLogoHeight()));
                }
                logoView.setLayoutParams(layoutParams);
            }
            if (mUnifyUiConfig.getLogoTopYOffset() != 0) {
                LayoutHelper.setTopMargin(logoView, mUnifyUiConfig.getLogoTopYOffset());
            }
            if (mUnifyUiConfig.getLogoBottomYOffset() != 0) {
                LayoutHelper.setBottomMargin(logoView, mUnifyUiConfig.getLogoBottomYOffset());
            }

            // A nonzero x offset aligns the view left with that margin; otherwise it is centered
            // horizontally. The slogan, masked number and login button follow the same rule.
            if (mUnifyUiConfig.getLogoXOffset() != 0) {
                LayoutHelper.alignLeftWithMargin(mUnifyUiConfig.getLogoXOffset(), logoView);
            } else {
                LayoutHelper.centerHorizontally(logoView);
            }

            if (mUnifyUiConfig.getLogoIconDrawable() != null) {
                logoView.setImageDrawable(mUnifyUiConfig.getLogoIconDrawable());
            } else if (!TextUtils.isEmpty(mUnifyUiConfig.getLogoIconName())) {
                logoView.setImageResource(resourceResolver.getDrawableId(mUnifyUiConfig.getLogoIconName()));
            }

            // INVISIBLE keeps the logo's space, so views positioned relative to it do not move.
            if (mUnifyUiConfig.isHideLogo()) {
                logoView.setVisibility(View.INVISIBLE);
            }
        }

        if (sloganView != null) {
            // The slogan text always comes from the static FileUtils field, not from the config.
            // Only its size, color and position are configurable.
            sloganView.setText(FileUtils.sloganText);
            if (mUnifyUiConfig.getSloganSize() != 0) {
                sloganView.setTextSize(mUnifyUiConfig.getSloganSize());
            } else if (mUnifyUiConfig.getSloganDpSize() != 0) {
                sloganView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnifyUiConfig.getSloganDpSize());
            }
            if (mUnifyUiConfig.getSloganColor() != 0) {
                sloganView.setTextColor(mUnifyUiConfig.getSloganColor());
            }

            if (mUnifyUiConfig.getSloganTopYOffset() != 0) {
                LayoutHelper.setTopMargin(sloganView, mUnifyUiConfig.getSloganTopYOffset());
            }
            if (mUnifyUiConfig.getSloganBottomYOffset() != 0) {
                LayoutHelper.setBottomMargin(sloganView, mUnifyUiConfig.getSloganBottomYOffset());
            }

            if (mUnifyUiConfig.getSloganXOffset() != 0) {
                LayoutHelper.alignLeftWithMargin(mUnifyUiConfig.getSloganXOffset(), sloganView);
            } else {
                LayoutHelper.centerHorizontally(sloganView);
            }
        }

        // Walks every descendant of the page root. A TextView other than this page's number field
        // whose text contains "****" is the masked number: it is copied into yd_et_number, saved
        // under "phone", and its parent is hidden.
        for (View view : LayoutHelper.getAllChildViews(mainContentView)) {
            if (view instanceof TextView) {
                String s = ((TextView) view).getText().toString();
                if (!TextUtils.isEmpty(s) && s.contains("****") && view.getId() != R.id.yd_et_number && findViewById(R.id.yd_et_number) != null) {
                    ((EditText) findViewById(R.id.yd_et_number)).setText(s);
                    SharedPrefsHelper.putString(CmccLoginActivity.this, "phone", s);
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).setVisibility(View.GONE);
                    }
                }
            }
            // Any CheckBox other than this page's privacy box has its grandparent hidden and is
            // remembered in hiddenCheckBoxRef for later use.
            if (view instanceof CheckBox) {
                if (view.getId() != R.id.yd_cb_privacy) {
                    CheckBox yd_cb_privacy_hide = (CheckBox) view;
                    View yd_rl_privacy_hide_parent = (ViewGroup) yd_cb_privacy_hide.getParent().getParent();
                    if (yd_rl_privacy_hide_parent != null) {
                        yd_rl_privacy_hide_parent.setVisibility(View.GONE);
                    }
                    hiddenCheckBoxRef = new WeakReference<>((CheckBox) view);
                }
            }
        }

        // The masked number is styled only after the scan, so the listener below receives the
        // copied text together with the view.
        if (phoneNumberView != null) {
            if (mUnifyUiConfig.getMaskNumberSize() != 0) {
                phoneNumberView.setTextSize(mUnifyUiConfig.getMaskNumberSize());
            } else if (mUnifyUiConfig.getMaskNumberDpSize() != 0) {
                phoneNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnifyUiConfig.getMaskNumberDpSize());
            }
            if (mUnifyUiConfig.getMaskNumberColor() != 0) {
                phoneNumberView.setTextColor(mUnifyUiConfig.getMaskNumberColor());
            }
            if (mUnifyUiConfig.getMaskNumberTypeface() != null) {
                phoneNumberView.setTypeface(mUnifyUiConfig.getMaskNumberTypeface());
            }

            if (mUnifyUiConfig.getMaskNumberTopYOffset() != 0) {
                LayoutHelper.setTopMargin(phoneNumberView, mUnifyUiConfig.getMaskNumberTopYOffset());
            }
            if (mUnifyUiConfig.getMaskNumberBottomYOffset() != 0) {
                LayoutHelper.setBottomMargin(phoneNumberView, mUnifyUiConfig.getMaskNumberBottomYOffset());
            }
            if (!TextUtils.isEmpty(mUnifyUiConfig.getMaskNumberBackgroundRes())) {
                phoneNumberView.setBackground(resourceResolver.getDrawable(mUnifyUiConfig.getMaskNumberBackgroundRes()));
            }
            if (mUnifyUiConfig.getMaskNumberXOffset() != 0) {
                LayoutHelper.alignLeftWithMargin(mUnifyUiConfig.getMaskNumberXOffset(), phoneNumberView);
            } else {
                LayoutHelper.centerHorizontally(phoneNumberView);
            }

            // The config's listener may change the view. Its exceptions are caught so that page
            // setup continues.
            if (mUnifyUiConfig.getMaskNumberListener() != null) {
                try {
                    mUnifyUiConfig.getMaskNumberListener().onGetMaskNumber(phoneNumberView, phoneNumberView.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Treats the page root's third child as the parent page's login button container. It
        // counts only when it is a RelativeLayout with exactly one child. The container is then
        // hidden and this page's loginButton takes its place.
        ViewGroup magicViewGroup = null;
        if (mainContentView.getChildCount() >= 3) {
            if (mainContentView.getChildAt(2) instanceof ViewGroup) {
                magicViewGroup = (ViewGroup) mainContentView.getChildAt(2);
            }
        }

        if (magicViewGroup instanceof RelativeLayout) {
            if (magicViewGroup.getChildCount() == 1) {
                magicViewGroup.setVisibility(View.GONE);

                // When the container check above fails, loginButton gets no styling and no click
                // listener here.
                if (loginButton != null) {
                    loginButton.setAllCaps(false);
                    if (mUnifyUiConfig.getLoginBtnWidth() != 0) {
                        // Writes the width straight into the existing layout params without
                        // calling setLayoutParams. This still takes effect because the views have
                        // not been laid out yet during onCreate.
                        loginButton.getLayoutParams().width = LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLoginBtnWidth());
                    }
                    if (mUnifyUiConfig.getLoginBtnHeight() != 0) {
                        loginButton.getLayoutParams().height = LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getLoginBtnHeight());
                    }
                    if (mUnifyUiConfig.getLoginBtnMarginLeft() != 0) {
                        LayoutHelper.setLeftMargin(mUnifyUiConfig.getLoginBtnMarginLeft(), loginButton);
                    }
                    if (mUnifyUiConfig.getLoginBtnMarginRight() != 0) {
                        LayoutHelper.setRightMargin(mUnifyUiConfig.getLoginBtnMarginRight(), loginButton);
                    }
                    if (!TextUtils.isEmpty(mUnifyUiConfig.getLoginBtnText())) {
                        loginButton.setText(mUnifyUiConfig.getLoginBtnText());
                    }
                    if (mUnifyUiConfig.getLoginBtnTextColor() != 0) {
                        loginButton.setTextColor(mUnifyUiConfig.getLoginBtnTextColor());
                    }
                    if (mUnifyUiConfig.getLoginBtnTextSize() != 0) {
                        loginButton.setTextSize(mUnifyUiConfig.getLoginBtnTextSize());
                    } else if (mUnifyUiConfig.getLoginBtnTextDpSize() != 0) {
                        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnifyUiConfig.getLoginBtnTextDpSize());
                    }
                    if (mUnifyUiConfig.getLoginBtnTopYOffset() != 0) {
                        LayoutHelper.setTopMargin(loginButton, mUnifyUiConfig.getLoginBtnTopYOffset());
                    }
                    if (mUnifyUiConfig.getLoginBtnBottomYOffset() != 0) {
                        LayoutHelper.setBottomMargin(loginButton, mUnifyUiConfig.getLoginBtnBottomYOffset());
                    }
                    if (mUnifyUiConfig.getLoginBtnXOffset() != 0) {
                        LayoutHelper.alignLeftWithMargin(mUnifyUiConfig.getLoginBtnXOffset(), loginButton);
                    } else {
                        LayoutHelper.centerHorizontally(loginButton);
                    }
                    // A background drawable wins over a background resource name. With neither
                    // set, the layout background stays.
                    if (mUnifyUiConfig.getLoginBtnBackgroundDrawable() != null) {
                        loginButton.setBackground(mUnifyUiConfig.getLoginBtnBackgroundDrawable());
                    } else if (!TextUtils.isEmpty(mUnifyUiConfig.getLoginBtnBackgroundRes())) {
                        loginButton.setBackground(resourceResolver.getDrawable(mUnifyUiConfig.getLoginBtnBackgroundRes()));
                    }
                }

                if (loginButton != null) {
                    // The click listener receives the hidden container as well as the activity.
                    loginButton.setOnClickListener(new PrivacyCheckClickListener(CmccLoginActivity.this, magicViewGroup));
                }
            }
        }

        // 协议根布局
        LinearLayout protocolLayout = (LinearLayout) findViewById(R.id.yd_ll_protocol);
        // The privacy row is styled only when yd_ll_protocol exists. Inside it, privacyCheckBox is
        // used without a null check.
        if (protocolLayout != null) {
            if (mUnifyUiConfig.getPrivacyWidth() != 0) {
                protocolLayout.getLayoutParams().width = LayoutHelper.dpToPx(this, mUnifyUiConfig.getPrivacyWidth());
            }

            RelativeLayout privacyFrameLayout = (RelativeLayout) protocolLayout.findViewById(R.id.yd_rl_privacy);
            // Hiding removes the checkbox frame with GONE. Otherwise, a nonzero gravity is set on
            // the frame's LinearLayout params.
            if (mUnifyUiConfig.isHidePrivacyCheckBox()) {
                if (privacyFrameLayout != null) {
                    privacyFrameLayout.setVisibility(View.GONE);
                }
            } else if (mUnifyUiConfig.getCheckBoxGravity() != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyFrameLayout.getLayoutParams();
                layoutParams.gravity = mUnifyUiConfig.getCheckBoxGravity();
                privacyFrameLayout.setLayoutParams(layoutParams);
            }

            if (mUnifyUiConfig.getPrivacyCheckBoxWidth() != 0) {
                privacyCheckBox.getLayoutParams().width = LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getPrivacyCheckBoxWidth());
            }
            if (mUnifyUiConfig.getPrivacyCheckBoxHeight() != 0) {
                privacyCheckBox.getLayoutParams().height = LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getPrivacyCheckBoxHeight());
            }

            // The parent page's own privacy box is forced to checked whenever the protocol layout
            // exists, no matter what state the visible box is in.
            if (hiddenCheckBoxRef != null && hiddenCheckBoxRef.get() != null) {
                hiddenCheckBoxRef.get().setChecked(true);
            }
            // Sets the visible box's first state and matching background. For each state, a
            // drawable wins over a resource name.
            if (mUnifyUiConfig.isPrivacyState()) {
                privacyCheckBox.setChecked(true);

                if (mUnifyUiConfig.getCheckedImageDrawable() != null) {
                    privacyCheckBox.setBackground(mUnifyUiConfig.getCheckedImageDrawable());
                } else if (!TextUtils.isEmpty(mUnifyUiConfig.getCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceResolver.getDrawableId(mUnifyUiConfig.getCheckedImageName()));
                }
            } else {
                privacyCheckBox.setChecked(false);

                if (mUnifyUiConfig.getUnCheckedImageNameDrawable() != null) {
                    privacyCheckBox.setBackground(mUnifyUiConfig.getUnCheckedImageNameDrawable());
                } else if (!TextUtils.isEmpty(mUnifyUiConfig.getUnCheckedImageName())) {
                    privacyCheckBox.setBackgroundResource(resourceResolver.getDrawableId(mUnifyUiConfig.getUnCheckedImageName()));
                }
            }

            // Attached after the first setChecked call, so that setting the starting state does
            // not trigger the listener.
            privacyCheckBox.setOnCheckedChangeListener(new CheckBoxImageListener(CmccLoginActivity.this));

            if (privacyText != null) {
                privacyText.setOnClickListener(new ChangeLoginClickListener(CmccLoginActivity.this));

                // Applied only when the extra spacing is nonzero. The extra is converted from dp,
                // and a multiplier that is not positive falls back to 1.0. For example, add 4 and
                // multiplier 0 gives setLineSpacing(dpToPx(4), 1.0f).
                if (mUnifyUiConfig.getPrivacyLineSpacingAdd() != 0.0f) {
                    privacyText.setLineSpacing(LayoutHelper.dpToPx(CmccLoginActivity.this, mUnifyUiConfig.getPrivacyLineSpacingAdd()),
                            mUnifyUiConfig.getPrivacyLineSpacingMul() > 0.0f ? mUnifyUiConfig.getPrivacyLineSpacingMul() : 1.0f);
                }

                try {
                    // Fills the privacy text from the config. A failure is caught, so the sizing
                    // and placement below still run.
                    PrivacyTextFormatter.applyPrivacyText(0, mUnifyUiConfig, privacyText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mUnifyUiConfig.getPrivacySize() != 0) {
                    privacyText.setTextSize(mUnifyUiConfig.getPrivacySize());
                } else if (mUnifyUiConfig.getPrivacyDpSize() != 0) {
                    privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mUnifyUiConfig.getPrivacyDpSize());
                }

                if (mUnifyUiConfig.getPrivacyTextMarginLeft() != 0) {
                    LayoutHelper.setLeftMargin(mUnifyUiConfig.getPrivacyTextMarginLeft(), privacyText);
                }

                // 协议栏距状态栏
                if (mUnifyUiConfig.getPrivacyTopYOffset() != 0 && mUnifyUiConfig.getPrivacyBottomYOffset() == 0) {
                    // The top offset is used only when no bottom offset is set. The status bar
                    // height is added to it: an offset of 20 and a bar of 24 gives a top margin of
                    // 44.
                    int privacyTopYOffset = mUnifyUiConfig.getPrivacyTopYOffset();
                    int statusBarHeight = LayoutHelper.getStatusBarHeight(CmccLoginActivity.this);
                    LayoutHelper.setTopMargin(protocolLayout, privacyTopYOffset + statusBarHeight);
                }

                if (mUnifyUiConfig.getPrivacyBottomYOffset() != 0) {
                    LayoutHelper.setBottomMargin(protocolLayout, mUnifyUiConfig.getPrivacyBottomYOffset());
                }
                // A nonzero left margin aligns the row left. Otherwise the row is aligned to the
                // bottom center.
                if (mUnifyUiConfig.getPrivacyMarginLeft() != 0) {
                    LayoutHelper.alignLeftWithMargin(mUnifyUiConfig.getPrivacyMarginLeft(), protocolLayout);
                } else {
                    LayoutHelper.alignBottomCenter(protocolLayout);
                }

                // 移动《隐私政策》所占区域
                LayoutHelper.setRightMargin(mUnifyUiConfig.getPrivacyMarginRight(), privacyText);

                // Text gravity and layout gravity are set separately. The first centers the lines,
                // and the second places the view inside the protocol row.
                if (mUnifyUiConfig.isPrivacyTextGravityCenter()) {
                    privacyText.setGravity(Gravity.CENTER);
                }
                if (mUnifyUiConfig.getPrivacyTextLayoutGravity() != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) privacyText.getLayoutParams();
                    layoutParams.gravity = mUnifyUiConfig.getPrivacyTextLayoutGravity();
                    privacyText.setLayoutParams(layoutParams);
                }
            }

        }

        // The shadow is added only when a video player exists. Index 1 puts it just above the
        // video at index 0 and below the page content.
        if (mUnifyUiConfig.getBackgroundShadow() != null && videoPlayer != null) {
            rootLayout.addView(mUnifyUiConfig.getBackgroundShadow(), 1);
        }
        // Each custom view is first detached from any earlier parent, since addView throws on a
        // view that already has one. Position 1 goes to the navigation bar, 0 to the body and 2 to
        // the root. Views with any other position are not added but still get the click listener.
        ArrayList<LoginUiHelper.CustomViewHolder> customViewHolders = mUnifyUiConfig.getCustomViewHolders();
        if (customViewHolders != null) {
            for (LoginUiHelper.CustomViewHolder customViewHolder : customViewHolders) {
                if (customViewHolder.view != null) {
                    if (customViewHolder.view.getParent() != null &&
                            customViewHolder.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) customViewHolder.view.getParent()).removeView(customViewHolder.view);
                    }

                    // 1: navigation bar, 0: body, 2: root layout
                    if (customViewHolder.position == 1) {
                        navLayout.addView(customViewHolder.view);
                    } else if (customViewHolder.position == 0) {
                        bodyLayout.addView(customViewHolder.view);
                    } else if (customViewHolder.position == 2) {
                        rootLayout.addView(customViewHolder.view);
                    }
                    if (customViewHolder.view != null) {
                        // Every custom view's clicks go through CustomViewClickListener, which
                        // passes the holder's own listener the context, the activity and the view.
                        customViewHolder.view.setOnClickListener(new CustomViewClickListener(CmccLoginActivity.this, customViewHolder));
                    }
                }
            }
        }
    }

    /**
     * Calls super.finish before overridePendingTransition so the custom animations replace the
     * default transition. The animations apply when either name is set, and an unset name is
     * resolved through getAnimId as it stands.
     */
    @Override
    public final void finish() {
        super.finish();

        if (mUnifyUiConfig != null && (!TextUtils.isEmpty(mUnifyUiConfig.getActivityEnterAnimation()) || !TextUtils.isEmpty(mUnifyUiConfig.getActivityExitAnimation()))) {
            ResourceHelper resolver = ResourceHelper.getInstance(this.getApplicationContext());
            overridePendingTransition(resolver.getAnimId(mUnifyUiConfig.getActivityEnterAnimation()),
                    resolver.getAnimId(mUnifyUiConfig.getActivityExitAnimation()));
        }

        // Clearing the static listener after finishing means later callers reading it find null.
        if (tokenListener != null) {
            tokenListener = null;
        }
    }

    /**
     * Pulls config, listener and number from the LoginUiHelper singleton before doing anything
     * else. The config's onCreate callback runs before the page is built. Any exception during
     * setup is caught, so the activity stays open with whatever was already applied.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUnifyUiConfig = LoginUiHelper.getInstance().unifyUiConfig;
        tokenListener = LoginUiHelper.getInstance().tokenListener;
        phoneNumber = LoginUiHelper.getInstance().phoneNumber;
        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onCreate(CmccLoginActivity.this);
            }

            // Must be assigned before initLoginUi, which resolves every image name through it.
            resourceResolver = ResourceHelper.getInstance(this.getApplicationContext());

            initLoginUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards results of activities started from this page, for example from custom views, to the
     * config's result callback.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityResultCallbacks() != null) {
                mUnifyUiConfig.getActivityResultCallbacks().onActivityResult(requestCode,
                        resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is handled on key-up. When the config disallows back, returning true consumes the
     * event, so super never sees it and the page stays open.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mUnifyUiConfig != null && !mUnifyUiConfig.getBackPressedAvailable()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the current time when the page becomes visible.
        Logger.d("onePass [timeEnd]" + System.currentTimeMillis());

        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onResume(CmccLoginActivity.this);
            }

            // Restarts a paused video on resume. A stopped video is instead restarted by playVideo
            // in onStart.
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                videoPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onPause(CmccLoginActivity.this);
            }

            // Pauses playback while the page is covered. onResume calls start to continue it.
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                videoPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onStop(CmccLoginActivity.this);
            }

            // Stopping releases playback. onStart therefore calls playVideo, not start, when the
            // page returns.
            if (videoPlayer != null) {
                videoPlayer.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onStart(CmccLoginActivity.this);
            }

            // On the first start, the video is already playing from initLoginUi, so this restart
            // is skipped.
            if (videoPlayer != null && !videoPlayer.isPlaying()) {
                videoPlayer.playVideo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the three layouts so the config's loading and custom views lose their parent. The
     * player is suspended and its listeners are cleared before the field is nulled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (mUnifyUiConfig != null && mUnifyUiConfig.getActivityLifecycleCallbacks() != null) {
                mUnifyUiConfig.getActivityLifecycleCallbacks().onDestroy(CmccLoginActivity.this);
            }

            if (rootLayout != null){
                rootLayout.removeAllViews();
            }

            if (navLayout != null){
                navLayout.removeAllViews();
            }

            if (bodyLayout != null){
                bodyLayout.removeAllViews();
            }

            if (videoPlayer != null) {
                videoPlayer.suspend();
                videoPlayer.setOnErrorListener(null);
                videoPlayer.setOnPreparedListener(null);
                videoPlayer.setOnCompletionListener(null);
                videoPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a click type and a count to the config's click listener. The null checks and any
     * exception are inside the try, so a null activity only prints a stack trace.
     */
    public static void notifyClickEvent(CmccLoginActivity cmccLoginActivity, int clickType, int refreshGetCount) {
        try {
            if (null != cmccLoginActivity.mUnifyUiConfig && cmccLoginActivity.mUnifyUiConfig.getClickEventListener() != null) {
                cmccLoginActivity.mUnifyUiConfig.getClickEventListener().onClick(clickType, refreshGetCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets LoginUiHelper reach the page without keeping it alive. Every reference is weak, and
     * each method does nothing, or returns a default, once its target has been collected.
     */
    public static final class UiCallbackImpl implements LoginUiHelper.LoginUiCallback {

        public final WeakReference<CmccLoginActivity> activityRef;

        public final WeakReference<CheckBox> checkBoxRef;
        public final WeakReference<RelativeLayout> rootRef;
        public final WeakReference<RelativeLayout> navRef;
        public final WeakReference<RelativeLayout> bodyRef;

        public UiCallbackImpl(CmccLoginActivity cmccLoginActivity, CheckBox checkBox, RelativeLayout rootLayout,
                               RelativeLayout navLayout, RelativeLayout bodyLayout) {
            activityRef = new WeakReference<>(cmccLoginActivity);
            checkBoxRef = new WeakReference<>(checkBox);
            rootRef = new WeakReference<>(rootLayout);
            navRef = new WeakReference<>(navLayout);
            bodyRef = new WeakReference<>(bodyLayout);
        }

        /**
         * Reports checked when the box is gone, so a destroyed page never blocks a caller on the
         * privacy check.
         */
        @Override
        public final boolean isPrivacyChecked() {
            if (checkBoxRef.get() != null) {
                return checkBoxRef.get().isChecked();
            }
            return true;
        }

        @Override
        public final void setPrivacyChecked(boolean isChecked) {
            if (checkBoxRef.get() != null) {
                checkBoxRef.get().setChecked(isChecked);
            }
        }

        /**
         * Type 1 is the navigation bar and 0 is the body. Any other type falls back to the root,
         * while adding a view to the root needs position 2.
         */
        @Override
        public final void removeCustomView(int type, View view) {
            if (type == 1) {
                if (navRef.get() != null){
                    navRef.get().removeView(view);
                }
            } else if (type == 0) {
                if (bodyRef.get() != null){
                    bodyRef.get().removeView(view);
                }
            } else {
                if (rootRef.get() != null){
                    rootRef.get().removeView(view);
                }
            }
        }

        /**
         * Calls the activity's finish override, which also runs the exit animation and clears the
         * static listener.
         */
        @Override
        public final void close() {
            if (activityRef.get() != null){
                activityRef.get().finish();
            }
        }
    }

    /**
     * Holds the activity weakly and the view holder strongly. The holder supplies both the
     * listener and the view that was clicked.
     */
    public static final class CustomViewClickListener implements View.OnClickListener {

        public final WeakReference<CmccLoginActivity> activityRef;

        public final LoginUiHelper.CustomViewHolder viewHolder;

        public CustomViewClickListener(CmccLoginActivity activity, LoginUiHelper.CustomViewHolder customViewHolder) {
            this.activityRef = new WeakReference<>(activity);
            this.viewHolder = customViewHolder;
        }

        /**
         * If the activity has been collected, the null from get() raises an exception inside the
         * try. It is printed instead of reaching the listener.
         */
        @Override
        public final void onClick(View view) {
            if (this.viewHolder.listener != null) {
                try {
                    this.viewHolder.listener.onClick(this.activityRef.get().getApplicationContext(), this.activityRef.get(),
                            this.viewHolder.view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
