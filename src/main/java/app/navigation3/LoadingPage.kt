package app.navigation3

/**
 * Web page state while the page at url is loading.
 */
data class LoadingPage(val url: String): LibraryViewModel.WebPageState()
