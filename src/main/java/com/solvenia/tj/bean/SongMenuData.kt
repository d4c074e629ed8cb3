/*
 * Pairs a menu row with its songs, which Room fills by joining songMenuId to songId through
 * SongMenuList rows, and carries both in one Parcel.
 */
package com.solvenia.tj.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * A menu with its songs, joined through SongMenuList (SongMenuDao.getSongMenuList). Handed to the
 * menu screens as the "data" extra.
 */
data class SongMenuData(
    @Embedded val songMenu: SongMenuBean,
    @Relation(
        parentColumn = "songMenuId",
        entityColumn = "songId",
        associateBy = Junction(SongMenuList::class)
    )
    val songList: MutableList<SongBean>
) : Parcelable {

    /**
     * Reads back in write order: the menu's fields through SongMenuBean's Parcel constructor, then
     * the typed song list.
     */
    constructor(p: Parcel) : this(
        SongMenuBean(p),
        ArrayList<SongBean>().also { p.readTypedList(it, SongBean.CREATOR) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        songMenu.writeToParcel(dest, flags)
        // Must come after the menu's fields, because the reader starts the list where
        // SongMenuBean(p) stops reading.
        dest.writeTypedList(songList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SongMenuData> {
            override fun createFromParcel(source: Parcel) = SongMenuData(source)
            override fun newArray(size: Int) = arrayOfNulls<SongMenuData>(size)
        }
    }
}
