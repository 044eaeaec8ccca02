/*
 * Base type that groups this screen's one-shot effects under the shared app.state4.Effect
 * contract.
 */
package app.diet.mvi;

public abstract class Effect implements app.state4.Effect {
}
