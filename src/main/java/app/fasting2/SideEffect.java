/*
 * Abstract base that makes its subclasses app.state4.Effect values.
 */
package app.fasting2;

import app.state4.Effect;

public abstract class SideEffect implements Effect {}
