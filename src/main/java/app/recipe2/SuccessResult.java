/*
 * Immutable SaveResult variant holding an id and a saved flag, compared and hashed by both fields.
 */
package app.recipe2;

/** Successful save result. */
public final class SuccessResult extends SaveResult {
  public final int id;
  public final boolean isSaved;

  public SuccessResult(int id, boolean isSaved) {
    this.id = id; this.isSaved = isSaved;
  }

  @Override public int getId() { return id; }
  @Override public boolean isSaved() { return isSaved; }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    // A PendingResult never matches, even with the same id and flag.
    if (other instanceof SuccessResult) return id == ((SuccessResult)other).id && isSaved == ((SuccessResult)other).isSaved;
    return false;
  }

  /**
   * Example: id 2 with isSaved false gives 2 * 31 + 0 = 62.
   */
  @Override public int hashCode() { return Integer.hashCode(id) * 31 + (isSaved ? 1 : 0); }

  @Override public String toString() { return "Success(id=" + id + ", isSaved=" + isSaved + ")"; }
}
