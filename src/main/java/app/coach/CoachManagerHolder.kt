/*
 * Holds the InAppCoachManager given at construction and exposes it unchanged as coachManager.
 */
package app.coach

import coach.InAppCoachManager

class CoachManagerHolder(inAppCoachManager: InAppCoachManager) {

    val coachManager = inAppCoachManager
}
