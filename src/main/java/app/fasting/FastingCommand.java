/*
 * Abstract ServiceCommand base; StartFasting, StopFasting, StopIfNeeded and ForceUpdateState
 * extend it.
 */
package app.fasting;

public abstract class FastingCommand extends ServiceCommand {
}
