/*
 * UI event without data, shared through INSTANCE; equals checks only the type, and hashCode
 * returns one constant consistent with that equality.
 */
package app.fasting2;

public final class OnFeelingClicked extends UiEvent {
  public static final OnFeelingClicked INSTANCE = new OnFeelingClicked();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnFeelingClicked)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return 1421659771;
  }

  public final String toString() {
    return "OnFeelingClicked";
  }
}
