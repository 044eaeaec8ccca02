package app.insights.holder

/**
 * Receives story clicks from the insights lists; the holders cast it to the implementation they need.
 */
interface InsightStoryPresenter
