/*
 * Abstract base that makes each subclass an Effect; it declares no members.
 */
package app.ui.legal;

import app.state4.Effect;

public abstract class NavigationEvent
implements Effect {}
