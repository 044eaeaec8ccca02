package flow.state

/**
 * Result of loading a zenleto flow: a valid model, a failure, or a model with its failure.
 */
sealed interface FlowState
