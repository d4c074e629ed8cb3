/*
 * Shows a titled video tutorial dialog that plays the given path on its surface when the play
 * button is tapped. play resets the single lazily made MediaPlayer, loads the uri, attaches the
 * surface now or once it exists, and prepares asynchronously; start comes from the prepared
 * listener. On completion the cover and play button return for a replay, and onDestroyView
 * releases the player.
 */
package com.common.frame.widget

import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.View
import com.common.frame.R
import com.common.frame.base.BaseDialogFragment
import com.common.frame.databinding.DialogVideoTutorialBinding

/**
 * A tutorial video in a dialog: its title, the video at path (a file path or a uri such as
 * getRawPath's) on a surface, covered until play. The play button shows when setShowPlayBtn(true);
 * tapping it runs the play callback and starts the video. Closing stops it.
 */
class VideoTutorialDialog : BaseDialogFragment<DialogVideoTutorialBinding>() {
    private var title = ""
    private var path = ""
    private var showPlayBtn = false
    private var playCallback: (() -> Unit)? = null
    /**
     * Made on the first play, reused by later plays, released and cleared in onDestroyView.
     */
    private var player: MediaPlayer? = null

    override fun getLayoutId(): Int = R.layout.dialog_video_tutorial

    /**
     * A tenth of the screen width, e.g. 108 px on a 1080 px wide screen.
     */
    override fun getMargin(): Int = resources.displayMetrics.widthPixels / 10

    override fun initView() {
        binding.tvTitle.text = title
        binding.ivPlay.visibility = if (showPlayBtn) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        // The callback runs before play, so it fires even when the path is empty and nothing
        // plays.
        binding.ivPlay.setOnClickListener {
            playCallback?.invoke()
            play()
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun play() {
        // With no path the button and cover stay as they are.
        if (path.isEmpty()) return
        binding.ivPlay.visibility = View.GONE
        binding.ivCover.visibility = View.GONE
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        // reset brings a reused player back to idle, which setDataSource needs on a replay.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(requireContext(), Uri.parse(path))
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener {
            binding.ivCover.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
        }
        val holder = binding.videoView.holder
        // The surface may not exist yet when play is tapped; the display is then attached in
        // surfaceCreated, before or after preparing ends.
        if (holder.surface?.isValid == true) {
            mediaPlayer.setDisplay(holder)
        } else {
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(h: SurfaceHolder) {
                    player?.setDisplay(h)
                }

                override fun surfaceChanged(h: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(h: SurfaceHolder) {}
            })
        }
        // Preparing happens off the calling thread; playback starts in the prepared listener set
        // above.
        mediaPlayer.prepareAsync()
    }

    override fun onDestroyView() {
        // Released before the views go; clearing the field makes a later play build a new player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    fun setTitle(title: String) = apply { this.title = title }

    fun setPath(path: String) = apply { this.path = path }

    fun setShowPlayBtn(showPlayBtn: Boolean) = apply { this.showPlayBtn = showPlayBtn }

    fun setPlayCallback(playCallback: () -> Unit) = apply { this.playCallback = playCallback }
}
