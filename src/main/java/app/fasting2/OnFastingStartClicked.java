/*
 * Field-less UI event exposed as INSTANCE; equality is by type alone, so separately built objects
 * still compare equal and have matching hashes.
 */
package app.fasting2;

public final class OnFastingStartClicked extends UiEvent {
  public static final OnFastingStartClicked INSTANCE = new OnFastingStartClicked();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnFastingStartClicked)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -529255909;
  }

  public final String toString() {
    return "OnFastingStartClicked";
  }
}
