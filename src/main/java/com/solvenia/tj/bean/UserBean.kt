package com.solvenia.tj.bean

/**
 * The signed-in (or anonymous) user as NetManager.getMyInfo gets it: the id that event reports
 * and play reports carry, the invite code put into share links, and the mine tab's header.
 * An empty userId means no user yet.
 */
data class UserBean(
    val userId: String = "",
    val inviteCode: String = "",
    val nickName: String = "",
    val headImage: String = ""
)
