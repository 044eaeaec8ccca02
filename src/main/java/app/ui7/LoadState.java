/*
 * Empty abstract base; EmptyState, IdleState and LoadingState extend it.
 */
package app.ui7;

public abstract class LoadState {
}
