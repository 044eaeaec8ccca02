/*
 * Side effect carrying one flag, openFromJournal; two instances are equal exactly when their flags
 * match, and hashCode returns 1 or 0 from that flag, so equal values hash alike.
 */
package app.fasting2;

import app.util.CodeHelpers;

public final class FastingSaved extends SideEffect {
  public final boolean openFromJournal;

  public FastingSaved(boolean openFromJournal) {
    this.openFromJournal = openFromJournal;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof FastingSaved) {
      return this.openFromJournal == ((FastingSaved) obj).openFromJournal;
    }
    return false;
  }

  public final int hashCode() {
    return this.openFromJournal ? 1 : 0;
  }

  public final String toString() {
    return CodeHelpers.appendBoolAndString(
        new StringBuilder("FastingSaved(openFromJournal="), this.openFromJournal, ")");
  }
}
