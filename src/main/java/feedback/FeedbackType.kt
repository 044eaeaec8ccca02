package feedback

/**
 * The kind of feedback a rating dialog asks for.
 */
enum class FeedbackType {
    NPS,
    RATE_US,
}
