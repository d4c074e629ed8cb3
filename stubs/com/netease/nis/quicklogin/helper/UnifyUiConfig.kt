// Stand-in for NetEase quick login (com.netease.nis.quicklogin): how the login screen looks and whom it tells; 0, null and false mean "as the layout has it".
package com.netease.nis.quicklogin.helper

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.listener.ActivityResultCallbacks
import com.netease.nis.quicklogin.listener.ClickEventListener
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.MaskNumberListener
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * Holds the login screen settings as bare mutable properties that are set directly, with no checks
 * when they are set. NetEase's UnifyUiConfig is instead built through its Builder class.
 */
class UnifyUiConfig {
    // screen and listeners
    var isDialogMode = false
    var isBottomDialog = false
    var dialogWidth = 0
    var dialogHeight = 0
    var dialogX = 0
    var dialogY = 0
    var isLandscape = false
    var isVirtualButtonHidden = false
    var statusBarColor = 0
    var isStatusBarDarkColor = false
    var backPressedAvailable = true
    var activityEnterAnimation: String? = null
    var activityExitAnimation: String? = null
    var activityLifecycleCallbacks: ActivityLifecycleCallbacks? = null
    var activityResultCallbacks: ActivityResultCallbacks? = null
    var clickEventListener: ClickEventListener? = null
    var loginListener: LoginListener? = null
    var maskNumberListener: MaskNumberListener? = null
    var customViewHolders: ArrayList<LoginUiHelper.CustomViewHolder>? = null
    var loadingView: ViewGroup? = null
    var loadingVisible = false

    // background
    var backgroundImage: String? = null
    var backgroundImageDrawable: Drawable? = null
    var backgroundGif: String? = null
    var backgroundGifDrawable: Drawable? = null
    var backgroundVideo: String? = null
    var backgroundVideoImage: String? = null
    var backgroundVideoImageDrawable: Drawable? = null
    var backgroundShadow: View? = null

    // navigation bar (sizes in dp)
    var navBackgroundColor = 0
    var isHideNav = false
    var navHeight = 50
    var navBackIcon: String? = null
    var navBackIconDrawable: Drawable? = null
    var isHideBackIcon = false
    var navBackIconWidth = 25
    var navBackIconHeight = 25
    var navBackIconGravity = 0
    var navBackIconMargin = 0
    var navTitle: String? = null
    var navTitleColor = 0
    var navTitleSize = 0
    var navTitleDpSize = 0
    var isNavTitleBold = false
    var navTitleDrawable: Drawable? = null
    var navTitleDrawablePadding = 0

    // logo, slogan, masked number
    var logoIconName: String? = null
    var logoIconDrawable: Drawable? = null
    var isHideLogo = false
    var logoWidth = 0
    var logoHeight = 0
    var logoTopYOffset = 0
    var logoBottomYOffset = 0
    var logoXOffset = 0
    var sloganSize = 0
    var sloganDpSize = 0
    var sloganColor = 0
    var sloganTopYOffset = 0
    var sloganBottomYOffset = 0
    var sloganXOffset = 0
    var maskNumberSize = 0
    var maskNumberDpSize = 0
    var maskNumberColor = 0
    var maskNumberTypeface: Typeface? = null
    var maskNumberBackgroundRes: String? = null
    var maskNumberTopYOffset = 0
    var maskNumberBottomYOffset = 0
    var maskNumberXOffset = 0

    // login button
    var loginBtnText: String? = null
    var loginBtnTextColor = 0
    var loginBtnTextSize = 0
    var loginBtnTextDpSize = 0
    var loginBtnWidth = 0
    var loginBtnHeight = 0
    var loginBtnMarginLeft = 0
    var loginBtnMarginRight = 0
    var loginBtnTopYOffset = 0
    var loginBtnBottomYOffset = 0
    var loginBtnXOffset = 0
    var loginBtnBackgroundRes: String? = null
    var loginBtnBackgroundDrawable: Drawable? = null

    // privacy line
    var isPrivacyState = false
    var isHidePrivacyCheckBox = false
    var checkBoxGravity = 0
    var privacyCheckBoxWidth = 0
    var privacyCheckBoxHeight = 0
    var checkedImageName: String? = null
    var checkedImageDrawable: Drawable? = null
    var unCheckedImageName: String? = null
    var unCheckedImageNameDrawable: Drawable? = null
    var privacyWidth = 0
    var privacySize = 0
    var privacyDpSize = 0
    var privacyTextColor = 0
    var privacyProtocolColor = 0
    var privacyTextStart: String? = null
    var privacyTextEnd: String? = null
    var protocolText: String? = null
    var protocolLink: String? = null
    var protocol2Text: String? = null
    var protocol2Link: String? = null
    var privacyLineSpacingAdd = 0f
    var privacyLineSpacingMul = 0f
    var privacyTextMarginLeft = 0
    var privacyTopYOffset = 0
    var privacyBottomYOffset = 0
    var privacyMarginLeft = 0
    var privacyMarginRight = 0
    var isPrivacyTextGravityCenter = false
    var privacyTextLayoutGravity = 0
    var privacyDialogText: String? = null
    var privacyDialogTextSize = 0f
    var privacyDialogAuto = false
}
