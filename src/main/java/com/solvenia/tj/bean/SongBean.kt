package com.solvenia.tj.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A song of the library: the SongBean table, its 16 columns in the schema's order. songId 0 means
 * not stored yet (the insert gives it an id); position orders the library, playPosition the queue.
 * Travels in intent extras as a Parcelable and in the stored play list as JSON.
 */
@Entity(indices = [Index("songId")])
data class SongBean(
    var name: String = "",
    var author: String = "",
    var path: String = "",
    var duration: Long = 0,
    var coverUrl: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    var lyrics: String? = null,
    var lyricsOffset: Long = 0,
    var isSearchedLyrics: Boolean = false,
    var isAgainSearchLyrics: Boolean = false,
    @PrimaryKey(autoGenerate = true) var songId: Int = 0,
    var position: Int = 0,
    var playPosition: Int = 0,
    var isInPlayList: Boolean = false,
    var isTop: Boolean = false,
    var isSelect: Boolean = false
) : Parcelable {

    constructor(p: Parcel) : this(
        p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readLong(),
        p.readString() ?: "", p.readLong(), p.readString(), p.readLong(), p.readInt() != 0,
        p.readInt() != 0, p.readInt(), p.readInt(), p.readInt(), p.readInt() != 0,
        p.readInt() != 0, p.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(author)
        dest.writeString(path)
        dest.writeLong(duration)
        dest.writeString(coverUrl)
        dest.writeLong(timestamp)
        dest.writeString(lyrics)
        dest.writeLong(lyricsOffset)
        dest.writeInt(if (isSearchedLyrics) 1 else 0)
        dest.writeInt(if (isAgainSearchLyrics) 1 else 0)
        dest.writeInt(songId)
        dest.writeInt(position)
        dest.writeInt(playPosition)
        dest.writeInt(if (isInPlayList) 1 else 0)
        dest.writeInt(if (isTop) 1 else 0)
        dest.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongBean> {
            override fun createFromParcel(source: Parcel) = SongBean(source)
            override fun newArray(size: Int) = arrayOfNulls<SongBean>(size)
        }
    }
}
