package app.feedback

class NeedToShowNpsInteractor(val prefManager: NpsPreferences) {
    /** True once the active days have passed the period the survey was last asked for. */
    suspend operator fun invoke(): Boolean = prefManager.currentActiveDay.get() > prefManager.period.get()
}
