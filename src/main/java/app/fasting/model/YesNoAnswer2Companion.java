package app.fasting.model;

/**
 * Has no members. YesNoAnswer2.Companion is its only shown instance.
 */
public final class YesNoAnswer2Companion {
}
