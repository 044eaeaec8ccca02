/*
 * Immutable UI state for a web page reader: content items, an Int background colour, the current
 * page position and the page count.
 */
package app.lesson

import app.state4.UiState

/**
 * The secondary constructor only reorders its arguments, so both constructors build equal objects
 * from the same values.
 */
data class WebPageReaderState(
    val contentList: List<Any>,
    val backgroundColor: Int,
    val pagePosition: Int,
    val pagesCount: Int
) : UiState {
    // Callers pass the content list last
    constructor(
        backgroundColor: Int,
        pagePosition: Int,
        pagesCount: Int,
        contentList: List<Any>
    ) : this(contentList, backgroundColor, pagePosition, pagesCount)
}
