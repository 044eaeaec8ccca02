/*
 * Holds one shared Label constant, built at class initialization.
 */
package app.resolution;

import app.billing2.Label;

public abstract class StdlibClassFinders {
	public static final Label provider = new Label("StdlibClassFinder");
}
