package app.onboarding.tags

import app.hilt.fragment.UiEventHandler
import coroutine.core.l0_2
import gq.i_2
import tech.torravel.fastingapp.ui.onboarding.zenleto.tags.TagsFragment

suspend fun tagsFragmentCollectLambda(flow: i_2, originalFlow: Boolean, tagsFragment: TagsFragment) {
    // Only when originalFlow is true is the flow wrapped before collection.
    val input = if (originalFlow) l0_2.I1(flow) else flow

    val collector = UiEventHandler(7, tagsFragment)
    input.d(collector)
}
