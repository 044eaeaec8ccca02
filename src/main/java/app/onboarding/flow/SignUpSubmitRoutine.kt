package app.onboarding.flow

import app.bindings.ViewBindings
import app.fasting.model.PregnancyStatus
import app.util2.UiHelpers
import tech.torravel.fastingapp.ui.onboarding.zenleto.SignUpViewModel

suspend fun submitSignUp(model: SignUpViewModel) {
    val temp = model.propertyTempUserInteractor.load() ?: model.currentTempUser()

    UiHelpers.writeValue(model.setMedicationsInteractor.repository.medications, temp.medications)
    // Stored as nanos of day, so 08:00 gives 28,800,000,000,000. A null time skips the write.
    temp.firstMealTime?.let { nanos ->
        ViewBindings.writeValue(model.propertyFirstMealTimeInteractor.repository.firstMealTime, nanos.toNanoOfDay())
    }
    // Any status other than YES stores false.
    ViewBindings.writeValue(model.setPregnantInteractor.repository.pregnant, temp.pregnant == PregnancyStatus.YES)
}
