/*
 * Collects a flow of UI events into a UiEventHandler bound to the tags fragment, first dropping
 * consecutive equal values when originalFlow is true.
 */
package app.onboarding.tags

import app.hilt.fragment.UiEventHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.zenleto.tags.TagsFragment

suspend fun tagsFragmentCollectLambda(flow: Flow<Any?>, originalFlow: Boolean, tagsFragment: TagsFragment) {
    val input = if (originalFlow) flow.distinctUntilChanged() else flow

    val collector = UiEventHandler(7, tagsFragment)
    input.d(collector)
}
