/*
 * Returns a value from the fragment's arguments on each call. Kinds 0 and 1 return a LocalTime
 * read from the bundle, and any other kind returns the screen-load event name, or a fixed default
 * when that argument is missing. On API 33 and above the time is read with the class-typed
 * getSerializable; below that it is read with a cast.
 */
package fasting.plans.support

import android.os.Build
import java.io.Serializable
import java.time.LocalTime
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment

class EatingWindowArgsProvider(
    private val fragment: EatingWindowFragment,
    private val kind: Int,
) : Function0<Any> {

    // Kind 0 reads the end of the eating window, any other kind reads its start.
    private fun readTime(): LocalTime {
        val bundle = fragment.requireArguments()
        val serializable: Serializable? = when (kind) {
            0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("arg_eating_end_time", LocalTime::class.java)
            } else {
                bundle.getSerializable("arg_eating_end_time") as LocalTime?
            }

            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("arg_eating_start_start", LocalTime::class.java)
            } else {
                bundle.getSerializable("arg_eating_start_start") as LocalTime?
            }
        }
        // A missing time throws a NullPointerException naming LocalTime, so this method never
        // returns null.
        if (serializable == null) {
            throw NullPointerException(LocalTime::class.java.name + " is null")
        }
        return serializable as LocalTime
    }

    /**
     * The result type is Any so one class can serve both the time kinds and the string kind;
     * callers must cast it by the kind they built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> readTime()
            1 -> readTime()
            else -> fragment.requireArguments().getString("arg_load_screen_event_name")
                ?: "eating_window__screen__load"
        }
    }
}
