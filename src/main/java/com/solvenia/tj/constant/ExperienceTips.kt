package com.solvenia.tj.constant

import android.view.View
import android.widget.TextView

/** Shows the library's first-use tip while showExperienceTips is on (it goes off once the library holds songs). */
fun TextView.setExperienceTips() {
    visibility = if (showExperienceTips) View.VISIBLE else View.GONE
}
