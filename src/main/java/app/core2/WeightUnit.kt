package app.core2

/**
 * A unit of body weight, converting its values to the other unit at 0.45359236 kg per pound.
 */
enum class WeightUnit {
    KILOGRAM {
        override fun toKilogram(value: Double): Double = value
        override fun toPound(value: Double): Double = value / KILOGRAMS_PER_POUND
    },
    POUND {
        override fun toKilogram(value: Double): Double = value * KILOGRAMS_PER_POUND
        override fun toPound(value: Double): Double = value
    };

    abstract fun toKilogram(value: Double): Double

    abstract fun toPound(value: Double): Double
}

private const val KILOGRAMS_PER_POUND = 0.45359236
