package app.onboarding.flow

import app.prefs.ext.setValue
import app.fasting.model.PregnancyStatus
import app.util2.UiHelpers
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun submitSignUp(model: SignUpViewModel) {
    val temp = model.propertyTempUserInteractor.load() ?: model.currentTempUser()

    UiHelpers.writeValue(model.setMedicationsInteractor.repository.medications, temp.medications)
    // Stored as nanos of day, so 08:00 gives 28,800,000,000,000. A null time skips the write.
    temp.firstMealTime?.let { nanos ->
        model.propertyFirstMealTimeInteractor.repository.firstMealTime.setValue(nanos.toNanoOfDay())
    }
    // Any status other than YES stores false.
    model.setPregnantInteractor.repository.pregnant.setValue(temp.pregnant == PregnancyStatus.YES)
}
