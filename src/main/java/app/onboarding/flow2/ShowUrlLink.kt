/*
 * Action that carries a link string as its only data.
 */
package app.onboarding.flow2

data class ShowUrlLink(val link: String): FlowAction()
