package app.core

/**
 * String building steps that callers share: a builder started from five strings, and four
 * strings appended to a builder.
 */
object RenderHelpers {
    @JvmStatic
    fun concatFive(str1: String?, str2: String?, str3: String?, str4: String?, str5: String?): StringBuilder {
        val sb = StringBuilder()
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
        sb.append(str5)
        return sb
    }

    @JvmStatic
    fun appendFour(sb: StringBuilder, str1: String?, str2: String?, str3: String?, str4: String?) {
        sb.append(str1)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
    }

    /** Kotlin's String.format(format, *args) as it compiles: the first count args fill format; check names the call. */
    @JvmStatic
    fun formatChecked(args: Array<Any?>, count: Int, format: String, check: String): String =
        String.format(format, *args.copyOf(count))

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Long, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }
}
