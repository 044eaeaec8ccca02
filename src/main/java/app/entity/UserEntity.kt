/*
 * Immutable snapshot of a user's profile, body measurements, goals, payment state and onboarding
 * settings, held as one data class.
 */
package app.entity

import java.time.LocalDate

/**
 * Nullable fields such as email, height, weight and allergies may be absent, while startWeight,
 * targetWeight and stepsGoal always hold values, and copy() yields changed versions without
 * altering this one.
 */
data class UserEntity(
    val id: Int,
    val name: String?,
    val email: String?,
    val gender: String,
    val diet: String,
    val age: Int,
    val units: String,
    val height: Double?,
    val startWeight: Double,
    val targetWeight: Double,
    val weight: Double?,
    val goal: String?,
    val stepsGoal: Int,
    val activityLevel: String,
    val fitnessLevel: String?,
    val isPaid: Boolean,
    val validationStatus: String,
    val createdAt: LocalDate,
    val hydrationGoalMl: Double?,
    val hasPassword: Boolean,
    val consentMarketing: Boolean?,
    val platform: Int,
    val paymentPlatform: String?,
    val isDonationMainScreenEnabled: Boolean,
    val isDonationUserProfileEnabled: Boolean,
    val guidesPurchased: Boolean,
    val fastingFamiliarity: String?,
    val fastingLevel: String?,
    val allergies: List<String>?,
    val marketingBranchName: String?,
    val skuProductName: String?,
    val isJourneyCompleted: Boolean,
)
