/*
 * Empty abstract base that lets dashboard action events be passed around as UiEvent values.
 */
package app.dashboard2;

import app.state4.UiEvent;

public abstract class ActionEvent implements UiEvent {
}
