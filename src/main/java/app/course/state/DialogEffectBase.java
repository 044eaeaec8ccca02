/*
 * Empty abstract base that places the DialogEffect constants under the UiEvent type.
 */
package app.course.state;

import app.state4.UiEvent;

public abstract class DialogEffectBase implements UiEvent {
}
