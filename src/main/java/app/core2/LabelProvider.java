/*
 * Base type for anything that produces a label string while composing, given the current Composer.
 */
package app.core2;

import androidx.compose.runtime.Composer;

public abstract class LabelProvider {
  public abstract String getLabel(Composer composer);
}
