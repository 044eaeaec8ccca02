/*
 * Web page state that carries the url of a page that loaded successfully.
 */
package app.navigation3

import tech.torravel.fastingapp.ui.library.LibraryViewModel

data class Succeeded(val url: String): LibraryViewModel.WebPageState()
