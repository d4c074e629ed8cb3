package com.solvenia.tj.http

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.solvenia.tj.bean.AppInfo
import com.solvenia.tj.bean.RecommendVideoData
import com.solvenia.tj.bean.SearchBean
import com.solvenia.tj.bean.UserBean
import com.solvenia.tj.constant.androidId
import com.solvenia.tj.constant.appInfo
import com.solvenia.tj.constant.gson
import com.solvenia.tj.constant.userInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's server calls. The server's address is the config's appDomainUrl (appInfo), which the
 * tests and the start point at the server stand-in on this machine. Each call posts JSON to
 * <appDomainUrl>api/<name> and gets {"code":200,"msg":...,"data":...} back; any other code, a
 * failed HTTP status or no connection reaches the caller as an IOException with the message to
 * show. Reports (save, saveAudio, saveAd) run by themselves and drop their failures.
 */
object NetManager {
    private const val TAG = "NetManager"

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private val json = "application/json; charset=utf-8".toMediaType()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val baseUrl: String
        get() = appInfo.dataDictionary.appDomainUrl.let { if (it.endsWith("/")) it else "$it/" }

    /** Posts to api/<path> with the user's ids added, and returns the answer's data. */
    private suspend fun post(path: String, params: Map<String, Any?>): JsonElement? = withContext(Dispatchers.IO) {
        val body = gson.toJson(params + mapOf("userId" to userInfo.userId, "deviceId" to androidId))
        val request = Request.Builder().url(baseUrl + "api/" + path).post(body.toRequestBody(json)).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("服务器错误(${response.code})")
            val answer = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            val code = answer.get("code")?.asInt ?: -1
            if (code != 200) throw IOException(answer.get("msg")?.asString ?: "请求失败($code)")
            answer.get("data")
        }
    }

    /** A report that runs by itself: a failure is only logged. */
    private fun report(type: String, params: Map<String, Any?>): Job = scope.launch {
        try {
            post("log", params + ("type" to type))
        } catch (e: Exception) {
            Log.w(TAG, "report $type failed: ${e.message}")
        }
    }

    /** Logs a user action, e.g. "进入推荐页面". */
    fun save(event: String): Job = report("event", mapOf("event" to event))

    /** Logs an audio extraction: the video's address, the name and singer given, and "本地" or "链接". */
    fun saveAudio(url: String, name: String, singer: String, location: String): Job =
        report("audio", mapOf("url" to url, "name" to name, "singer" to singer, "location" to location))

    /** Logs an ad or lyrics report (e.g. "歌词错误" with the song's singer and name). */
    fun saveAd(type: String, author: String?, name: String?, extra: String? = null): Job =
        report("ad", mapOf("event" to type, "author" to author, "name" to name, "extra" to extra))

    /**
     * Fetches the config and keeps it in appInfo (the drama tab, ads and search read it). On a
     * failure the stored config stays and the exception reaches the caller.
     */
    suspend fun getAppInfo(): AppInfo {
        val info = gson.fromJson(post("config", emptyMap()), AppInfo::class.java)
        appInfo = info
        return info
    }

    /**
     * Fetches the current user (a new anonymous one when none is signed in), keeps it in
     * userInfo, then calls callback on the main thread. A failure leaves userInfo as it was and is
     * only logged.
     */
    fun getMyInfo(callback: ((UserBean) -> Unit)? = null): Job = scope.launch {
        try {
            val user = gson.fromJson(post("user/info", emptyMap()), UserBean::class.java)
            userInfo = user
            callback?.let { withContext(Dispatchers.Main) { it(user) } }
        } catch (e: Exception) {
            Log.w(TAG, "getMyInfo failed: ${e.message}")
        }
    }

    /** Sends a feedback message; for BaseViewModel.request, which runs it. It gives the feedback's number. */
    fun feedback(content: String): suspend () -> Int = {
        (post("feedback", mapOf("content" to content)) as JsonObject).get("id").asInt
    }

    /** A page of recommended videos; cursor "0" asks for the first, then the cursor of the page before. */
    suspend fun getRecommendedSong(cursor: String): RecommendVideoData =
        gson.fromJson(post("recommend", mapOf("cursor" to cursor)), RecommendVideoData::class.java)

    /** Videos whose title or author holds the keyword, page 1 first. */
    suspend fun search(keyword: String, page: Int = 1): MutableList<SearchBean> =
        gson.fromJson(post("search", mapOf("keyword" to keyword, "page" to page)),
            object : TypeToken<MutableList<SearchBean>>() {}.type)

    /** The LRC text of a song found by its name (and singer, when several songs share the name). */
    suspend fun getLyrics(name: String, singer: String = ""): String =
        (post("lyrics", mapOf("name" to name, "author" to singer)) as JsonObject).get("lyrics").asString
}
