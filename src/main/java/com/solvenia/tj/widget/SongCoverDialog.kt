package com.solvenia.tj.widget

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.common.frame.base.BaseDialogFragment
import com.common.frame.base.loadImage
import com.common.frame.extension.postEvent
import com.common.frame.extension.setSingleClick
import com.solvenia.tj.R
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogSongCoverBinding
import com.solvenia.tj.db.SongManager
import player.MusicPlayer
import java.io.File
import java.io.IOException

/**
 * Changes a song's cover: an image picked from the phone, or the default one back. The song is
 * stored, the player and the screens ("songInfoUpdate") take it, and the listener gets the new
 * cover's url ("" for the default).
 */
class SongCoverDialog : BaseDialogFragment<DialogSongCoverBinding> {

    /** Read back from the arguments, so that a dialog the system re-creates keeps it. */
    private val song: SongBean by lazy { arguments?.get("song") as SongBean }

    /** The system re-creates fragments through this constructor. */
    constructor() : super()

    constructor(song: SongBean) : this() {
        dialogArgument.putParcelable("song", song)
    }

    private var listener: ((String) -> Unit)? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { requireContext().copyCover(it) }?.let { setCover(it) }
    }

    fun setListener(listener: (coverUrl: String) -> Unit) {
        this.listener = listener
    }

    override fun getLayoutId() = R.layout.dialog_song_cover

    override fun initView() {
        binding.ivCover.loadImage(song.coverUrl, R.drawable.ic_song_cover_default)
        binding.albumText.setSingleClick { pickImage.launch("image/*") }
        binding.defaultText.setSingleClick { setCover("") }
    }

    private fun setCover(coverUrl: String) {
        song.coverUrl = coverUrl
        SongManager.updateSong(song)
        MusicPlayer.refreshSong(song)
        postEvent("songInfoUpdate", song)
        listener?.invoke(coverUrl)
        dismiss()
    }
}

/**
 * Copies a picked image into the app's files (covers/), where it stays readable after the picker's
 * grant ends; the copy's path, or null when the image can't be read.
 */
internal fun Context.copyCover(uri: Uri): String? = try {
    val file = File(filesDir, "covers/${System.currentTimeMillis()}.jpg").apply { parentFile?.mkdirs() }
    contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }?.let { file.path }
} catch (e: IOException) {
    null
}
