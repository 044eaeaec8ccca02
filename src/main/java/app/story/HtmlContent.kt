/*
 * PageContent variant that carries a raw HTML string as its body.
 */
package app.story

data class HtmlContent(val html: String) : PageContent()
