package com.solvenia.tj.bean

/**
 * The app's config as the server sends it (NetManager.getAppInfo) and CacheStore keeps it
 * (appInfo): the switches in dataDictionary, the start pop-up flag and the banners.
 */
data class AppInfo(
    val dataDictionary: DataDictionary,
    val startPopPage: Boolean = false,
    val branners: Banners? = null,
    val brand: String? = null
) {
    data class Banners(val array: List<Banner> = emptyList())

    data class Banner(val img: String = "", val name: String = "", val type: String = "", val target: String = "")
}
