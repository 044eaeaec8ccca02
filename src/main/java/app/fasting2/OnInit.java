/*
 * Data-free UI event held as INSTANCE; any OnInit equals any other, and all share one constant
 * hash code.
 */
package app.fasting2;

public final class OnInit extends UiEvent {
  public static final OnInit INSTANCE = new OnInit();

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OnInit)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return 1564129858;
  }

  public final String toString() {
    return "OnInit";
  }
}
