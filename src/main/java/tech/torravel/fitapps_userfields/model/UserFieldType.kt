package tech.torravel.fitapps_userfields.model

/**
 * The value an onboarding user-field step asks for (UserFieldSupplier picks its input by it; the
 * order is the one ObUserFieldTypeProvider's ordinals follow).
 */
enum class UserFieldType {
    WEIGHT,
    TARGET_WEIGHT,
    HEIGHT,
    AGE,
}
