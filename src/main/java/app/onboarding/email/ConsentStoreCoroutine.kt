package app.onboarding.email

import app.ui.collectors.ViewStateCollector
import app.binding.FragmentEmailIntroduceBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

// The flag selects whether the source is passed through distinctUntilChanged before collecting.
suspend fun consentStoreCoroutine(store: Flow<Any?>, enhance: Boolean, binding: FragmentEmailIntroduceBinding)
 = when(enhance) {
        // Suspends in collect until the chosen flow completes, so the caller's scope bounds its
        // run.
        true -> store.distinctUntilChanged()
        false -> store
    }.collect(ViewStateCollector(28, binding))
