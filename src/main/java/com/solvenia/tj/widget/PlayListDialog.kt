/*
 * Bottom sheet, 500 dp tall, that shows the player's current queue and lets the user pick a song,
 * clear the queue or act on a row. initView loads the queue from MusicPlayer into PlayListAdapter
 * and highlights the current song. It has to run before initListener, because the listeners use
 * the lateinit adapter directly. Taps are sent to the remote player service, where a
 * RemoteException is only printed, while the adapter is updated locally. Until onDestroy
 * unregisters it, the dialog listens on EventBus for song changes and moves the highlight.
 */
package com.solvenia.tj.widget

import android.os.RemoteException
import android.view.Gravity
import com.common.frame.base.BaseDialogFragment
import com.common.frame.bean.MessageEvent
import com.common.frame.extension.dpToPx
import com.common.frame.extension.setSingleClick
import com.common.frame.widget.CommonTipsDialog
import com.solvenia.tj.R
import com.solvenia.tj.adapter.PlayListAdapter
import com.solvenia.tj.bean.SongBean
import com.solvenia.tj.databinding.DialogPlayListBinding
import com.solvenia.tj.player.playqueue.PlayQueueManager
import player.MusicPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayListDialog : BaseDialogFragment<DialogPlayListBinding>() {
    lateinit var adapter: PlayListAdapter
    override fun getLayoutId(): Int {
        return R.layout.dialog_play_list
    }

    override fun getHeight(): Int {
        return 500.dpToPx()//dialog的高度
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initListener() {
        binding.tvLoop.setOnClickListener {
            PlayQueueManager.updatePlayMode(binding.tvLoop, true, true)
        }

        binding.btnClear.setSingleClick {
            CommonTipsDialog().withTitle("")
                .withContent("清空当前播放列表?")
                .withRightCallback {
                    // The local list is emptied and the dialog closed even when the remote clear
                    // throws, since the exception is only printed.
                    try {
                        MusicPlayer.service?.clearQueue()
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    adapter.setList(mutableListOf())
                    dismissAllowingStateLoss()
                }
                .show(activity)
        }
        adapter.setOnItemClickListener { position ->
            val item = adapter.getItem(position)
            adapter.setSelect(position)
            // The index comes from the player's queue, not the adapter row; indexOf gives -1 if the
            // item isn't there.
            val index = MusicPlayer.getPlayList().indexOf(item)
            try {
                MusicPlayer.service?.playAt(index)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.itemDelete) {
                try {
                    MusicPlayer.service?.playNow(item)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                // Shifts the highlight down by one when the tapped row lies above it: with
                // position 5, tapping row 2 gives 4, while tapping row 5 or later leaves it at 5.
                adapter.position =
                    if (position < adapter.position) adapter.position - 1 else adapter.position
                adapter.notifyDataSetChanged()
                // The count is rebuilt from the adapter's data in the same format initView uses.
                binding.tvTitle.text = "当前播放列表  (${adapter.data.size})"
            }
        }
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        val list = MusicPlayer.getPlayList()
        binding.tvTitle.text = "当前播放列表  (${list.size})"
        adapter = PlayListAdapter(list)
        // indexOf relies on SongBean equality and searches the same list the adapter is given.
        adapter.position = list.indexOf(MusicPlayer.currentSong())
        binding.rvList.adapter = adapter
        PlayQueueManager.updatePlayMode(binding.tvLoop, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {
        when (msg.code) {
            "playSongChange" -> {
                // Events whose payload is not a SongBean, including null data, are ignored.
                val bean = msg.data as? SongBean ?: return
                adapter.setSelect(adapter.data.indexOf(bean))
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
