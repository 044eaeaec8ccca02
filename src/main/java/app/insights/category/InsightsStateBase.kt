package app.insights.category

import androidx.paging.PagingData

/**
 * What the category screen's list shows: [ContentLoaded] hands the paged stories to the adapter,
 * [DefaultCategoryState] leaves the list as it is.
 */
abstract class InsightsStateBase

/** The paged stories of the category, for the adapter to submit. */
class ContentLoaded(val pagingData: PagingData<Any>) : InsightsStateBase()
