/*
 * Builds the NPS view model for whatever class is requested, passing the context and an interactor
 * that the provider creates for the active-day flow.
 */
package app.feedback2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.feedback.GetCurrentActiveDayFlowInteractor
import feedback.client.FeedbackInteractorProvider
import nps.NpsViewModel

/**
 * Makes NpsDialog's NpsViewModel over the NPS module's interactors.
 */
class NpsViewModelFactory(
    private val context: Context,
    private val interactorProvider: FeedbackInteractorProvider,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast only holds when the requested class is NpsViewModel or one of its
     * supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NpsViewModel(context, interactorProvider.createInteractor(GetCurrentActiveDayFlowInteractor::class)) as T
}
