package com.solvenia.tj.bean

/** A VIP benefit row (item_vip_function): its title and icon. */
data class FunctionItem(val title: String, val iconId: Int)
