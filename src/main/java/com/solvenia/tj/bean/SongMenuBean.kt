package com.solvenia.tj.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A song menu (play list made by the user): the SongMenuBean table. songMenuId 0 means not stored
 * yet; position orders the menus; songSortOrder is the menu's own sort code (see getPlaySort).
 */
@Entity(indices = [Index("songMenuId")])
data class SongMenuBean(
    var coverPath: String = "",
    var name: String = "",
    var desc: String = "",
    var timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) var songMenuId: Int = 0,
    var songSortOrder: Int = 0,
    var position: Int = 0,
    var isSelect: Boolean = false
) : Parcelable {

    constructor(p: Parcel) : this(
        p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readLong(),
        p.readInt(), p.readInt(), p.readInt(), p.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coverPath)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeLong(timestamp)
        dest.writeInt(songMenuId)
        dest.writeInt(songSortOrder)
        dest.writeInt(position)
        dest.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongMenuBean> {
            override fun createFromParcel(source: Parcel) = SongMenuBean(source)
            override fun newArray(size: Int) = arrayOfNulls<SongMenuBean>(size)
        }
    }
}
