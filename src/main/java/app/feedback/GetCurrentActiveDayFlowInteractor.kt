/*
 * Holds the NPS preference store and declares no members beyond it.
 */
package app.feedback

class GetCurrentActiveDayFlowInteractor(val prefManager: NpsPreferences)
