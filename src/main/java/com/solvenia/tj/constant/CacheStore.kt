/*
 * Holds app-wide settings and session state as top-level properties delegated to DataStoreConfig,
 * each with a default, plus helpers that act on them. Generic collections use jsonProperty with a
 * type token. The play list and report record are read, changed in memory and then assigned back
 * whole. Sorting helpers turn a label into an order code and apply it, and logout and playReport
 * update login and reporting state.
 */
package com.solvenia.tj.constant

import com.common.frame.cache.DataStoreConfig
import com.common.frame.utils.TimeUtil
import com.google.gson.Gson
import com.solvenia.tj.bean.AppInfo
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.bean.SongMenuData
import com.solvenia.tj.bean.TimeCloseBean
import com.solvenia.tj.bean.UserBean
import com.solvenia.tj.http.NetManager
import com.solvenia.tj.util.PinyinHelper

import com.google.gson.reflect.TypeToken as JsonTypeToken

val gson: Gson by lazy {
    Gson()
}

var oaid by DataStoreConfig.property("")

var umPid by DataStoreConfig.property("")

var loginMode by DataStoreConfig.property("")

var isFirstStart by DataStoreConfig.property(true)

var isShowAgreement by DataStoreConfig.property(false)

var isMember by DataStoreConfig.property(false)

/**
 * The default is parsed from the embedded JSON text into an AppInfo, so a malformed edit to that
 * string throws when this delegate is created, not on first read.
 */
var appInfo by DataStoreConfig.property(
    gson.fromJson(
        "{\"dataDictionary\":" +
                "{\"userAgree\":\"https://docs.vendor.example/music/agreement/userAgreeqqbfq.html\"," +
                "\"paymentAgree\":\"https://pay.partner.example/agreement/memberAgree.html\"," +
                "\"shareContent\":\"隐私盾内容\"," +
                "\"privateAgree\":\"https://docs.vendor.example/music/agreement/privateAgreeqqbfq.html\"," +
                "\"shareTitle\":\"隐私盾标题\"," +
                "\"shareUrl\":\"https://sj.qq.com/myapp/detail.htm?apkName=com.solvenia.tj&amp;info=" +
                "APP_INFO_ID\"," +
                "\"showad\":true," +
                "\"appDomainUrl\":\"https://api.vendor.example/\"," +
                "\"useHelp\":\"http://cdn.vendor.example/dun/dist/usehelp.html\"," +
                "\"memberlock\":\"https://api.vendor.example/dun/dist/memberlock.html?paymentId=\"" +
                "}," +
                "\"startPopPage\":true," +
                "\"branners\":" +
                "{\"array\":" +
                "[" +
                "{\"img\":\"https://promo.other" +
                ".example/adsimg/1.jpg\",\"name\":\"寻迹-手机定位找人\",\"type\":\"url\"," +
                "\"target\":\"https://promo.other.example/dist/down1.html\"}," +
                "{\"img\":\"http://cdn.vendor.example/phone/usericon/bsq.png\",\"name\":\"聊天交友语音变声变音软件\",\"type\":\"url\"," +
                "\"target\":\"https://a.app.qq" +
                ".com/o/simple.jsp?pkgname=com.solvenia" +
                ".tj&amp;channel=CHANNEL_ID&amp;fromcase=60001\"" +
                "}" +
                "]," +
                "\"brand\":\"HUAWEI\"" +
                "}" +
                "}",
        AppInfo::class.java
    )
)

var userInfo by DataStoreConfig.property(UserBean())

var isLogin by DataStoreConfig.property(false)

var isCloseIndividuation by DataStoreConfig.property(false)

// 是否显示登录弹窗
var loginShowDialog by DataStoreConfig.property(false)

var isFirstStartApp by DataStoreConfig.property(true)

var androidId by DataStoreConfig.property("")

var mac by DataStoreConfig.property("")

var imei by DataStoreConfig.property("")

// 播放位置
var playPosition by DataStoreConfig.property(-1)

// 歌曲播放进度
var position by DataStoreConfig.property(-1L)

// 当前播放的歌单id
var playListId by DataStoreConfig.property(-1)

// 播放模式
var playMode by DataStoreConfig.property(0)

// 播放的歌曲id
var saveCurrentSongId by DataStoreConfig.property(0)

var ringtonePath by DataStoreConfig.property("")

var alarmPath by DataStoreConfig.property("")

// 歌曲默认排序
var songSortOrder by DataStoreConfig.property(0)

// 歌单默认排序
var songMenuSortOrder by DataStoreConfig.property(0)

var isFirstShowMainTutorial by DataStoreConfig.property(true)

var showExperienceTips by DataStoreConfig.property(true)

var isShowNewUser by DataStoreConfig.property(true)

var isShowSearchTips by DataStoreConfig.property(true)

// 一起听时是否可以播放音乐
var isTogetherPlayAudio by DataStoreConfig.property(false)

// 倒计时关闭
var timeCloseData by DataStoreConfig.property(TimeCloseBean())

// 最后一次定制时间
var lastCustomTime by DataStoreConfig.property(0)

// 最后一次倒计时时间戳
var lastTimeCloseTimestamp by DataStoreConfig.property(0L)

// 可以请求vivo歌曲
var canRequestViVoMusic by DataStoreConfig.property(true)

// 是否显示锁屏歌词
var showLockScreenLyric by DataStoreConfig.property(false)

// 是否显示通知权限弹窗
var showNotificationPermissionDialog by DataStoreConfig.property(true)

// 推荐视频播放模式
var recommendVideoPlayMode by DataStoreConfig.property(0)

// 关闭推荐视频
var isCloseRecommendVideo by DataStoreConfig.property(false)

// 首次打开推荐视频
var isFirstOpenRecommendVideo by DataStoreConfig.property(true)

// 权限拒绝记录
var permissionDenyList by DataStoreConfig.jsonProperty(
    object : JsonTypeToken<Map<String, Int>>() {},
    mutableMapOf()
)

// 播放上报记录：key=userId，value=上次上报时间戳（毫秒）
var playReportRecord by DataStoreConfig.jsonProperty(
    object : JsonTypeToken<MutableMap<String, Long>>() {},
    mutableMapOf()
)

/**
 * Ads are allowed only when dataDictionary.showad is true and isCloseIndividuation is false.
 */
val canShowAd: Boolean
    get() = appInfo.dataDictionary.showad && !isCloseIndividuation

val canShowRecommendVideo: Boolean
    get() = appInfo.dataDictionary.showsytj && !isCloseRecommendVideo

/**
 * The type token keeps the SongBean element type for JSON conversion; the helpers below mutate the
 * list they read and assign it back.
 */
var playList by DataStoreConfig.jsonProperty(
    object : JsonTypeToken<MutableList<SongBean>>() {},
    mutableListOf()
)

/**
 * A null receiver returns false without touching the list; otherwise the song is appended,
 * duplicates included, and the reassignment hands the changed list back to the delegate.
 */
fun SongBean?.addToPlayList(): Boolean {
    return this?.let {
        val list = playList
        list.add(it)
        playList = list
        true
    } ?: false
}

/**
 * Appends in order; an empty list still reassigns and returns true.
 */
fun List<SongBean>?.addToPlayList(): Boolean {
    return this?.let {
        val list = playList
        list.addAll(it)
        playList = list
        true
    } ?: false
}

/**
 * Codes come from getSortOrder: 1 is oldest first, 2 is by upper-case pinyin of author, 3 is by
 * pinyin of name, and anything else is newest first. sortedWith returns a new, stable list, so
 * timestamps 5, 9, 7 give 9, 7, 5 under code 0.
 */
fun List<SongBean>.getPlaySort(
    sortOrder: Int = songSortOrder,
    isTop: Boolean = false
): List<SongBean> {
    return when (sortOrder) {
        1 -> sortedWith { o1, o2 ->
            compareValues(o1.timestamp, o2.timestamp)
        }

        2 -> sortedWith { o1, o2 ->
            compareValues(
                PinyinHelper.toPinyinUpper(o1.author),
                PinyinHelper.toPinyinUpper(o2.author)
            )
        }

        3 -> sortedWith { o1, o2 ->
            compareValues(
                PinyinHelper.toPinyinUpper(o1.name),
                PinyinHelper.toPinyinUpper(o2.name)
            )
        }

        else -> sortedWith { o1, o2 ->
            compareValues(o2.timestamp, o1.timestamp)
        }
    }
}

/**
 * Reads songMenuSortOrder directly; any code other than 1 or 3, including 2, returns the receiver
 * unsorted.
 */
fun List<SongMenuData>.getSongMenuSort(): List<SongMenuData> {
    return when (songMenuSortOrder) {
        1 -> sortedWith { o1, o2 ->
            compareValues(o1.songMenu.position, o2.songMenu.position)
        }

        3 -> sortedWith { o1, o2 ->
            compareValues(
                PinyinHelper.toPinyinUpper(o1.songMenu.name),
                PinyinHelper.toPinyinUpper(o2.songMenu.name)
            )
        }

        else -> this
    }
}

/**
 * An unrecognized label falls to 0, the newest-first order in getPlaySort.
 */
fun getSortOrder(type: String): Int {
    return when (type) {
        "从旧到新排序" -> 1

        "按歌手名A-Z排序" -> 2

        "按歌曲名A-Z排序" -> 3

        else -> 0
    }
}

/**
 * Resets only login-related state; device IDs, play state and other settings are kept.
 */
fun logout() {
    loginMode = ""
    isMember = false
    userInfo = UserBean()
    isLogin = false
}

/**
 * Reports at most once per calendar day per userId, as judged by TimeUtil.isToday. A first play
 * stores the time and reports. A later play that day does nothing. A play on another day reports
 * and stores the new time.
 */
fun playReport() {
    val map = playReportRecord
    val userId = userInfo.userId

    if (!map.containsKey(userId)) {
        // 首次播放：记录时间并立即上报
        map[userId] = System.currentTimeMillis()
        NetManager.save("播放音乐")
    } else if (map[userId] == null || !TimeUtil.isToday(map[userId]!!)) {
        // 已有记录但为空或非今日：立即上报，更新时间
        NetManager.save("播放音乐")
        map[userId] = System.currentTimeMillis()
    }
    // Assigning the map back keeps the updated timestamp.
    playReportRecord = map
}

/**
 * Removes the first element equal to the song, so matching depends on SongBean's equals; returns
 * true for any non-null receiver even when nothing matched.
 */
fun SongBean?.removeFromPlayList(): Boolean {
    return this?.let {
        val list = playList
        list.remove(it)
        playList = list
        true
    } ?: false
}
