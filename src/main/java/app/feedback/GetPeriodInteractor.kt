/*
 * Holds only the NPS preference store and declares no methods.
 */
package app.feedback

class GetPeriodInteractor(val prefManager: NpsPreferences)
