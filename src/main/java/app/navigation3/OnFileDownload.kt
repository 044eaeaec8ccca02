/*
 * UiEvent carrying one url; data-class equality compares only that url.
 */
package app.navigation3

data class OnFileDownload(val url: String): UiEvent()
