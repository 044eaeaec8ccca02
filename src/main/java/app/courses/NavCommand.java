/*
 * Common base for navigation commands, which are Effect values.
 */
package app.courses;

import app.state4.Effect;

public abstract class NavCommand implements Effect {

}
