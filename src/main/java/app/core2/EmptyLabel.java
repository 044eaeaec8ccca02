/*
 * A singleton LabelProvider whose label is the empty string. Every EmptyLabel compares equal to
 * every other and shares one fixed hash code, and its text form is "None".
 */
package app.core2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class EmptyLabel extends LabelProvider {
  public static final EmptyLabel INSTANCE = new EmptyLabel();

  @Override
  public final String getLabel(Composer composer) {
    ComposerImpl composerImpl = (ComposerImpl) composer;
    // An empty replaceable group is still recorded, so each call adds the same group structure to
    // the composition.
    composerImpl.startReplaceableGroup(1684428033);
    composerImpl.endReplaceableGroup();
    return "";
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof EmptyLabel)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Any fixed value agrees with equals, because all instances are equal.
    return -776452478;
  }

  @Override
  public final String toString() {
    return "None";
  }
}
