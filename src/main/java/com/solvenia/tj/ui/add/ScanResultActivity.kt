/*
 * Scanning runs once, in initData: the library's song paths are read first, then MediaStore is
 * queried on the IO dispatcher, and results whose path the library already holds are dropped
 * before they reach the adapter. The add button inserts the adapter's selected songs one by one,
 * posts songUpdate so listening screens reload, and closes the page. emptyText serves as a status
 * line: scanning, nothing new, or the count found.
 */
package com.solvenia.tj.ui.add

import android.content.ContentResolver
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.common.frame.base.BaseActivity
import com.common.frame.base.BaseViewModel
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.hjq.toast.Toaster
import com.solvenia.tj.R
import com.solvenia.tj.adapter.ScanResultAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.ActivityScanResultBinding
import com.solvenia.tj.db.SongManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scan of the device (AddMusicActivity's SD scan): the music that MediaStore knows and the
 * library doesn't hold yet, each ticked; the ticked ones are added to the library.
 */
class ScanResultActivity : BaseActivity<BaseViewModel, ActivityScanResultBinding>() {
    private val adapter = ScanResultAdapter()

    override fun layoutId() = R.layout.activity_scan_result

    override fun getPageName() = "扫描本机音乐"

    override fun initView() {
        setToolbarTitle("扫描本机音乐")
        binding.recyclerView.adapter = adapter
        binding.emptyText.text = "正在扫描…"
    }

    override fun initData() {
        lifecycleScope.launch {
            val known = SongManager.getAll().map { it.path }.toSet()
            // Matching is by exact path string; with library paths {a, b} and found paths {b, c},
            // only c is listed.
            val found = withContext(Dispatchers.IO) { scan(contentResolver) }.filter { it.path !in known }
            adapter.setList(found)
            binding.emptyText.text = if (found.isEmpty()) "没有发现新的音乐" else "发现${found.size}首音乐"
            binding.addButton.visibility = if (found.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun initListener() {
        binding.addButton.setSingleClick {
            val songs = adapter.getSelectList()
            if (songs.isEmpty()) {
                Toaster.show("请选择要添加的音乐")
                return@setSingleClick
            }
            lifecycleScope.launch {
                songs.forEach {
                    // Every scanned song starts ticked, so the flag is cleared before the insert
                    // and the stored song does not carry it.
                    it.isSelect = false
                    SongManager.insert(it)
                }
                // Sent once, after all inserts; SongMenuFragment reloads its menus on this code.
                postEvent("songUpdate", false)
                Toaster.show("已添加${songs.size}首音乐")
                finish()
            }
        }
    }

    private fun scan(resolver: ContentResolver): List<SongBean> {
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION
        )
        val songs = ArrayList<SongBean>()
        resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                // Columns are read by index in projection order: title, artist, file path,
                // duration. A null, blank or MediaStore-unknown artist becomes 未知歌手, and a row
                // with no path hits the continue inside the constructor call, so it is skipped
                // before anything is added.
                val artist = c.getString(1)
                songs.add(SongBean(
                    name = c.getString(0) ?: "",
                    author = if (artist.isNullOrBlank() || artist == MediaStore.UNKNOWN_STRING) "未知歌手" else artist,
                    path = c.getString(2) ?: continue,
                    duration = c.getLong(3),
                    isSelect = true
                ))
            }
        }
        return songs
    }
}
