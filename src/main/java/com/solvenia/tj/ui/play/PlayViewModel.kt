package com.solvenia.tj.ui.play

import com.solvenia.tj.ui.home.HomeViewModel

/** The play page's view model is the song list's: its deleteSongList removes a song from the library. */
typealias PlayViewModel = HomeViewModel
