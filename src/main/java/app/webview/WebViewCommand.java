/*
 * Empty common base that makes each web view command an Effect.
 */
package app.webview;

import app.state4.Effect;

public abstract class WebViewCommand implements Effect {
}
