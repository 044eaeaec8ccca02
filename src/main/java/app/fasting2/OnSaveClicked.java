/*
 * UI event with no state, shared as INSTANCE; every OnSaveClicked compares equal by type and
 * returns the same constant hash.
 */
package app.fasting2;

public final class OnSaveClicked extends UiEvent {
  public static final OnSaveClicked INSTANCE = new OnSaveClicked();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnSaveClicked)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return 303551354;
  }

  public final String toString() {
    return "OnSaveClicked";
  }
}
