/*
 * Holds one Label constant, created once when the class initializes.
 */
package app.resolution;

import app.billing2.Label;

public abstract class ResolutionAnchors {
	public static final Label anchorProvider = new Label("ResolutionAnchorProvider");
}
