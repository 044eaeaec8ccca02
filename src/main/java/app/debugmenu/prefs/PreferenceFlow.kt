package app.debugmenu.prefs

import android.content.SharedPreferences
import app.ui3.PrefFlowRegistry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block of DebugMenuViewModel.cachedZenletoFlow: emits [mapper]'s value of the preference
 * [keyName] now and again on each change, through a [PreferenceKeyCollector] on [registry].
 */
class PreferenceFlow(
    private val registry: PrefFlowRegistry,
    private val mapper: (SharedPreferences) -> Any?,
    private val keyName: String,
    private val completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        PreferenceKeyCollector(registry, mapper, keyName).collect(collector)
    }
}
