/*
 * UI event with three shared instances and no fields, so only reference identity distinguishes
 * them.
 */
package app.nps;

public final class ScoreTier extends BaseTier {
    public static final ScoreTier POOR = new ScoreTier();
    public static final ScoreTier AVERAGE = new ScoreTier();
    public static final ScoreTier GOOD = new ScoreTier();
}
