package app.recipe2

/** Recipe save state: Success / Pending. */
abstract class SaveResult {
  /**
   * Callers read the saved flag and id without knowing which subclass they hold.
   */
  abstract val isSaved: Boolean

  abstract val id: Int
}
