/*
 * Common supertype for the Effect events in this package, such as MoveToPrevScreen and
 * ShowErrorToast.
 */
package app.ui.events;

import app.state4.Effect;

public abstract class BaseEvent implements Effect {}
