/*
 * Side effect with no payload, normally used through INSTANCE; equals compares only the type, so
 * all instances are interchangeable and share one hash code.
 */
package app.fasting2;

public final class OpenFeelingPicker extends SideEffect {
  public static final OpenFeelingPicker INSTANCE = new OpenFeelingPicker();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OpenFeelingPicker)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return 165087608;
  }

  public final String toString() {
    return "OpenFeelingPicker";
  }
}
