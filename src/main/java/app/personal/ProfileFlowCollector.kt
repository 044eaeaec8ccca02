/*
 * Collects a DataFlow until it completes, first passing it through CoroutineUtils.adaptFlow when
 * enabled is true. Every emission goes to UiEventHandler(19, viewModel).
 */
package app.personal

import app.hilt.fragment.UiEventHandler
import coroutine.core.CoroutineUtils
import flow.DataFlow
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel

suspend fun ProfileFlowCollector(flow: DataFlow,
                                 enabled: Boolean,
                                 viewModel: PersonalViewModel) {
    val finalFlow = if (enabled) {
        CoroutineUtils.adaptFlow(flow)
    } else {
        flow
    }
    finalFlow.collect(UiEventHandler(19, viewModel))
}
