package fastinglevel

/**
 * Whether the user has fasted before, as the plan onboarding sends it with the user's fasting
 * level; apiKey is the value the analytics user properties carry.
 */
enum class FastedBefore(val apiKey: String) {
    NO("no"),
    YES("yes"),
}
