/*
 * Field-less UI event reached through the shared INSTANCE; any two OnBackClicked objects are equal
 * and hash to the same constant.
 */
package app.fasting2;

public final class OnBackClicked extends UiEvent {
  public static final OnBackClicked INSTANCE = new OnBackClicked();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnBackClicked)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -1659190064;
  }

  public final String toString() {
    return "OnBackClicked";
  }
}
