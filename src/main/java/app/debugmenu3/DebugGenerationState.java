package app.debugmenu3;

/**
 * State of a debug-menu data generation button: IdleState, DisabledState or GeneratingState.
 */
public abstract class DebugGenerationState {
}
