package com.solvenia.tj.ui.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A page of ViewPagerAdapter (the older recommended-video pager). */
class RecyclerItemNormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
