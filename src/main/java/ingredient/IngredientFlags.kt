package ingredient

/**
 * The three flags of the allow-reminder popup config, in the order fasting2.FlagsContinuation
 * receives them.
 */
class IngredientFlags(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
)
