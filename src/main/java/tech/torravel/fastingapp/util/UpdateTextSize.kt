package tech.torravel.fastingapp.util

import android.widget.TextView

/**
 * Stand-in: TextResizeHandler's layout listener calls this on the first of its text views, and the
 * tree shows nothing more of it; the text keeps its size.
 */
fun TextView.updateTextSize() {
}
