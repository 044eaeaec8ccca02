package app.ui.webpage

/**
 * Load state of a web page shown in a screen.
 */
enum class WebPageState {
    LOADING,
    SUCCEEDED,
    NO_INTERNET,
}
