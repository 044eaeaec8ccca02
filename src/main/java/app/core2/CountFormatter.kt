/*
 * Turns a nullable float into label text. Mode 0 gives an hour string, or blank for null and zero.
 * Any other mode gives whole thousands, blank for null, "0" for zero.
 */
package app.core2

import android.content.Context
import fasteasy.dailyburn.fastingtracker.R

class CountFormatter(private val context: Context, private val mode: Int) : ((Float?) -> String) {
    override fun invoke(value: Float?): String {
        if (mode == 0) {
            val count = value?.toInt() ?: 0
            return if (count != 0) context.getString(R.string.format_hour, count.toString()) else ""
        }
        val count = value?.toInt() ?: return ""
        // Integer division truncates, so 1999 shows as 1 and 999 shows as 0.
        return if (count != 0) context.getString(R.string.format_thousand, count / 1000) else "0"
    }
}
