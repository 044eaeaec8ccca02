/*
 * Immutable SaveResult variant holding an id and a saved flag, with value-based equals and
 * hashCode.
 */
package app.recipe2;

/** Pending save result. */
public final class PendingResult extends SaveResult {
  public final int id;
  public final boolean isSaved;

  public PendingResult(int id, boolean isSaved) {
    this.id = id; this.isSaved = isSaved;
  }

  @Override public int getId() { return id; }
  @Override public boolean isSaved() { return isSaved; }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    // Only another PendingResult can match, so a SuccessResult with the same id and flag is never
    // equal.
    if (other instanceof PendingResult) return id == ((PendingResult)other).id && isSaved == ((PendingResult)other).isSaved;
    return false;
  }

  /**
   * Example: id 5 with isSaved true gives 5 * 31 + 1 = 156.
   */
  @Override public int hashCode() { return Integer.hashCode(id) * 31 + (isSaved ? 1 : 0); }

  @Override public String toString() { return "Pending(id=" + id + ", isSaved=" + isSaved + ")"; }
}
