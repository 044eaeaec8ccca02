/*
 * Collects a flow of UI events, optionally buffered, and hands each one to UiEventHandler built
 * with kind 0 for the given fragment.
 */
package app.hilt.fragment

import coroutine.core.buffered
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.email_a.EnterEmailAFragment

suspend fun NavigationCoroutine(flow: Flow<Any?>, buffered: Boolean, fragment: EnterEmailAFragment) {
    val flow = if (buffered) {
        flow.buffered()
    } else {
        flow
    }
    flow.collect(
        UiEventHandler(0, fragment)
    )
}
