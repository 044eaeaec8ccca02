/*
 * Abstract root of the outcome values, such as Show and NoneOutcome.
 */
package app.dashboard2;

public abstract class Outcome {
}
