/*
 * Pushes one occasion into the view model's occasion state, suspending until emit returns.
 */
package app.occasion

import app.fasting.model.Occasion
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel

suspend fun emitOccasion(model: OccasionViewModel, occasion: Occasion) {
        model.occasionState.emit(occasion)
}
