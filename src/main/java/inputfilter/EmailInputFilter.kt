package inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * The e-mail fields' input filter (login and password reset): whitespace typed or pasted into the address is dropped.
 */
class EmailInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        // null keeps the input as it is.
        return if (typed.any { it.isWhitespace() }) typed.filterNot { it.isWhitespace() } else null
    }
}
