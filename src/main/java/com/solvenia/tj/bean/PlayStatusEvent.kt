package com.solvenia.tj.bean

/** Posted with "playStatusChange": whether the player plays, and whether its song is prepared. */
data class PlayStatusEvent(val isPlaying: Boolean, val isPrepared: Boolean)
