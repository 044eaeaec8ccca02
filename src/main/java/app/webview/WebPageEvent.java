/*
 * Empty common base that makes each web page event a UiEvent.
 */
package app.webview;

import app.state4.UiEvent;

public abstract class WebPageEvent implements UiEvent {
}
