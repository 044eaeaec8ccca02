/*
 * Empty abstract base that makes both close-dialog singletons usable as an Effect.
 */
package app.course.state;

import app.state4.Effect;

public abstract class DialogAction implements Effect {
}
