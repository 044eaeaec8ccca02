/*
 * Bundles a UserFlowInteractor and FastingChallengeShowedStorage and declares no methods.
 */
package app.user2

class UserFlowFastingChallengeInteractor(
    val userFlowInteractor: UserFlowInteractor,
    val isFastingChallengeShowedPropertyInteractor: FastingChallengeShowedStorage,
)
