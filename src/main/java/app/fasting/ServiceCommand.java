/*
 * Abstract Effect base; FastingCommand and HandleServiceBound extend it.
 */
package app.fasting;

import app.state4.Effect;

public abstract class ServiceCommand implements Effect {
}
