package com.solvenia.tj.bean

/** A VIP plan of the VIP screen (VipAdapter); describ is the limited-time label, blank for none. */
data class PayBean(
    val id: String = "",
    val title: String = "",
    val price: String = "",
    val originalPrice: String = "",
    val describ: String = ""
)
