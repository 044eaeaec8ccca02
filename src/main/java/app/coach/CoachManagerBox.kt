package app.coach

import coach.InAppCoachManager

/**
 * Holds one InAppCoachManager, fixed at construction and never reassigned.
 */
class CoachManagerBox(inAppCoachManager: InAppCoachManager) {

    val coachManager = inAppCoachManager
}
