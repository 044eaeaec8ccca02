/*
 * A flow state that holds only the exception, with no flow model.
 */
package flow.state

data class InvalidFlow(
    val exception: Throwable,
) : FlowState
