/*
 * Shows a screen of toggleable health-tag chips whose selection lives in the sign-up view model
 * state. The screen config may narrow and reorder the tags by API key, or every HealthTag is
 * shown. onViewCreated builds one Chip per tag, hands their ids to the Flow helper and then
 * collects state while the view is STARTED to mark chips selected. A click only writes the toggled
 * list back, and the collector repaints, so the state drives what is shown.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import fasteasy.dailyburn.fastingtracker.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.fasting.model.HealthTag
import app.meal3.TagsScreenConfig
import restrictions.OnboardingBindingFragment
import app.binding.FragmentTagsBinding

class TagsFragment : OnboardingBindingFragment<FragmentTagsBinding>() {
    private val allTags = HealthTag.values().toList()
    val isSkippable: Boolean = true

    /**
     * Resolves configured API keys in their given order, falling back to every tag when the list
     * is null or empty, has a duplicate, or holds an unknown key; the return inside map leaves the
     * getter itself, so one bad key discards the whole list.
     */
    private val selectedTags: List<HealthTag>
        get() = (getScreenData()?.screenConfig as TagsScreenConfig?)?.tags
            ?.takeIf { tags -> tags.isNotEmpty() }
            ?.takeIf { tags ->
                //NOTE: при наличии дубликатов игнорировать пришедшие тэги
                val hasDuplicateApiKeys = tags.withIndex().any { (index, apiKey) ->
                    tags.contains(apiKey) && tags.indexOf(apiKey) != index
                }

                // For example ["a","b","a"]: at index 2 indexOf gives 0, so a duplicate is found
                // and all tags are shown.
                !hasDuplicateApiKeys
            }
            ?.map { apiTag ->
                //NOTE: при неверных тэгах следует показать весь список
                HealthTag.values().firstOrNull { it.apiKey == apiTag } ?: return allTags
            }
            ?: allTags

    // Inflates the binding through its static inflate method
    override fun createBinding(parent: ViewGroup?): FragmentTagsBinding {
        val inflater = layoutInflater
        return if (parent == null) {
            FragmentTagsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentTagsBinding
        } else {
            // Passing false keeps the inflated root detached from parent, which only supplies
            // layout params; getMethod throws if the binding lacks either signature.
            FragmentTagsBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as FragmentTagsBinding
        }
    }

    override fun getAnalyticsProperties(): Map<String, Any?> =
        mapOf("tags" to signUpViewModel.getState().tags?.map { it.apiKey })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenConfig = (getScreenData()?.screenConfig as TagsScreenConfig?)

        // The subtitle is hidden only for the exact value "off"; a missing config leaves it
        // visible.
        binding.tvSubtitle.isVisible = (screenConfig?.tagsSubtitle != "off")
        // Only "focus_priorities" picks a gendered title, chosen from the state's isMale.
        binding.tvTitle.text = if (screenConfig?.tagsTitle == "focus_priorities") {
            if (signUpViewModel.getState().isMale())
                getString(R.string.tags_title_man)
            else
                getString(R.string.tags_title_woman)
        } else {
            getString(R.string.tags_title)
        }

        // One chip per tag, laid out by the flow helper
        val container = binding.container
        val tags = selectedTags
        val tagsFlow = binding.containerTags
        val chipIds = IntArray(tags.size)
        tags.forEachIndexed { index, tag ->
            val chip = Chip(tagsFlow.context, null)
            chip.text = chip.context.getString(tag.titleRes)
            chip.setOnClickListener { onTagClick(tag) }
            chip.maxLines = 1
            // The API key doubles as the view tag so the state collector can find this chip again.
            chip.tag = tag.apiKey
            chip.id = View.generateViewId()
            container.addView(chip)
            chipIds[index] = chip.id
        }
        // Flow lays out only the views listed here, so the chips must already be in the container.
        tagsFlow.referencedIds = chipIds

        val stateFlow = signUpViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateFlow.collect { state ->
                val chosenTags = state.tags.orEmpty()
                // Walks every HealthTag, not only the shown ones; findViewWithTag returns null for
                // tags without a chip and the safe call skips them.
                HealthTag.values().forEach { tag ->
                    binding.container.findViewWithTag<View>(tag.apiKey)?.isSelected = tag in chosenTags
                }
            }
        }
    }

    private fun onTagClick(tag: HealthTag) {
        val state = signUpViewModel.getState()
        val tags = state.tags.orEmpty()
        // Toggles membership: with tags [A], tapping A gives [] and tapping B gives [A, B]; the
        // chip's look follows from the collector, not from here.
        signUpViewModel.setState(state.copy(tags = if (tag in tags) tags - tag else tags + tag))
    }
}
