package app.feedback2

/** The NPS dialog's steps, in their order. */
enum class NpsScene { RATE, FEEDBACK, EMAIL }
