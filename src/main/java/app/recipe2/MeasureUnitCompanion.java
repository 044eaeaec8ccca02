package app.recipe2;

/** Companion object for MeasureUnit. */
public final class MeasureUnitCompanion {
}
