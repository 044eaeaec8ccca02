package app.navigation3

/**
 * Web page state after the page at url has loaded.
 */
data class Succeeded(val url: String): LibraryViewModel.WebPageState()
