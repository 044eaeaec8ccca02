package debuglog

import pr.c_2

/** Returns the string form of a value with all NUL characters removed. */
object NullCharStripper : (c_2) -> String {
    /**
     * Only U+0000 is removed; other control characters stay.
     */
    override fun invoke(value: c_2) = value.toString().replace("\u0000", "")
}
