/*
 * Stateless side effect shared through INSTANCE; equals accepts any MoveToPrevScreen, so every
 * instance compares equal and shares one fixed hash code.
 */
package app.fasting2;

public final class MoveToPrevScreen extends SideEffect {
  public static final MoveToPrevScreen INSTANCE = new MoveToPrevScreen();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MoveToPrevScreen)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -784912045;
  }

  public final String toString() {
    return "MoveToPrevScreen";
  }
}
