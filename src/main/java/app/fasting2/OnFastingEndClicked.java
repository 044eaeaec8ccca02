/*
 * UI event with no fields, used through INSTANCE; equals treats every OnFastingEndClicked as
 * equal, and hashCode returns one fixed value for all.
 */
package app.fasting2;

public final class OnFastingEndClicked extends UiEvent {
  public static final OnFastingEndClicked INSTANCE = new OnFastingEndClicked();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnFastingEndClicked)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -517744382;
  }

  public final String toString() {
    return "OnFastingEndClicked";
  }
}
