package app.bundling

import androidx.compose.runtime.Composer

/**
 * Code shared by many call sites (hash steps, toString tails, "No instance of" messages, the first
 * remembered slot of a ConstraintLayout), called statically from Java and Kotlin.
 */
object ComposeHelpers {

    /** One hashCode step of a data class: (value's hash + acc) * multiplier. */
    @JvmStatic
    fun hashLong(value: Long, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun hashStep(value: Long, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    @JvmStatic
    fun hashFloat(value: Float, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

    /** Appends value and suffix, then builds the string. */
    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun concat(first: String?, second: String?, third: String?): String = first + second + third

    @JvmStatic
    fun concatWithBuilder(first: String?, second: String?, third: String?): String =
        StringBuilder().append(first).append(second).append(third).toString()

    /** Opens the two groups around a remembered slot and reads it; the caller closes them. */
    @JvmStatic
    fun nextSlotInGroups(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun composeKey(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceableGroup(outerKey)
        composer.startReplaceableGroup(innerKey)
        return composer.rememberedValue()
    }
}
