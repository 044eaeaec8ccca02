/*
 * Web page state that carries the url of a page being loaded.
 */
package app.navigation3

import tech.torravel.fastingapp.ui.library.LibraryViewModel

data class LoadingPage(val url: String): LibraryViewModel.WebPageState()
