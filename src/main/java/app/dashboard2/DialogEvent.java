/*
 * Empty abstract base that types dialog requests, such as ShowWarningDialog, as Effect values.
 */
package app.dashboard2;

import app.state4.Effect;

public abstract class DialogEvent implements Effect {
}
