package app.recipe2;

/** Recipe save state: Success / Pending. */
public abstract class SaveResult {
  /**
   * Callers read the saved flag and id without knowing which subclass they hold.
   */
  public abstract boolean isSaved();

  public abstract int getId();
}
