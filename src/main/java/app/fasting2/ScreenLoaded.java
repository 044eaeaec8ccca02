/*
 * Payload-free UI event shared as INSTANCE; type-only equality makes every ScreenLoaded equal,
 * with one matching constant hash code.
 */
package app.fasting2;

public final class ScreenLoaded extends UiEvent {
  public static final ScreenLoaded INSTANCE = new ScreenLoaded();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ScreenLoaded)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return 1078119234;
  }

  public final String toString() {
    return "ScreenLoaded";
  }
}
