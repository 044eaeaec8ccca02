/*
 * Saves sign-up answers to preferences from the stored temporary user, or from the current state
 * if none is stored: medications, first meal time as nano of day, and the pregnancy flag.
 */
package app.onboarding.flow

import app.prefs.ext.setValue
import app.fasting.model.PregnancyStatus
import app.util2.UiHelpers.Companion.runTransaction
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun submitSignUp(model: SignUpViewModel) {
    val temp = model.propertyTempUserInteractor.read() ?: model.currentState

    model.setMedicationsInteractor.prefsManager.medications.runTransaction(temp.medications)
    // A null first meal time writes nothing, so the earlier value stays.
    temp.firstMealTime?.let { nanos ->
        model.propertyFirstMealTimeInteractor.write(nanos.toNanoOfDay())
    }
    // Only PregnancyStatus.YES stores true; every other status stores false.
    model.setPregnantInteractor.prefsManager.pregnant.setValue(temp.pregnant == PregnancyStatus.YES)
}
