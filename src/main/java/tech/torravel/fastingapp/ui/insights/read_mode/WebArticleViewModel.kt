/*
 * Reads a story id and a page id from the saved navigation arguments and loads the matching
 * article through the loader's repository into a nullable state flow for the screen.
 */
package tech.torravel.fastingapp.ui.insights.read_mode

import androidx.lifecycle.SavedStateHandle
import article.GetWebArticleUseCase
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebArticleViewModel(
    savedStateHandle: SavedStateHandle,
    loader: GetWebArticleUseCase,
) : BaseViewModel() {
    private val pageId = lazy { savedStateHandle.get<String>("arg_story_page_id") }
    private val storyId = lazy { savedStateHandle.get<String>("arg_story_id") }

    private val _content = MutableStateFlow<Any?>(null)
    val content = _content.asStateFlow()

    init {
        launch {
            val id = storyId.value
            val pageId = pageId.value
            // If either argument is missing, no fetch is made and content stays null.
            if (id != null && pageId != null) {
                _content.value = loader.repository.getArticle(id, pageId)
            }
        }
    }
}
