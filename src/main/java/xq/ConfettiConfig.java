/*
 * A mutable holder for six confetti settings, with field-by-field equality, a hash built with
 * multiplier 31 and a readable toString. All fields are public, so changing one while the object
 * is a hash key changes its hash.
 */
package xq;

import app.bundling.ComposeHelpers;
import app.text.StringBuilderHelpers;

public final class ConfettiConfig {
    public boolean accelerate;
    public long delay;
    public boolean fadeOut;
    public boolean rotate;
    public boolean speedDensityIndependent;
    public long timeToLive;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfettiConfig)) {
            return false;
        }
        ConfettiConfig confettiConfig = (ConfettiConfig) obj;
        // Compares all six fields with ==, so two configs are equal only when all four flags and
        // both long values match.
        return this.fadeOut == confettiConfig.fadeOut && this.timeToLive == confettiConfig.timeToLive && this.rotate == confettiConfig.rotate && this.accelerate == confettiConfig.accelerate && this.delay == confettiConfig.delay && this.speedDensityIndependent == confettiConfig.speedDensityIndependent;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order fadeOut, timeToLive, rotate, accelerate, delay,
        // speedDensityIndependent. Each boolean counts as 1 or 0 before the multiply by 31, so
        // fadeOut true starts the hash at 31. ComposeHelpers.hashLong folds in the two longs.
        int hash = (this.fadeOut ? 1 : 0) * 31;
        int hashLong = ComposeHelpers.hashLong(this.timeToLive, hash, 31);
        int i1 = (hashLong + (this.rotate ? 1 : 0)) * 31;
        int i2 = (i1 + (this.accelerate ? 1 : 0)) * 31;
        int delayHash = ComposeHelpers.hashLong(this.delay, i2, 31);
        return delayHash + (this.speedDensityIndependent ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Builds "ConfettiConfig(fadeOut=" and the remaining fields in declaration-like order. It
        // then passes the builder, the last flag and ")" to StringBuilderHelpers.appendAndBuild
        // for the result.
        StringBuilder sb = new StringBuilder("ConfettiConfig(fadeOut=");
        sb.append(this.fadeOut);
        sb.append(", timeToLive=");
        sb.append(this.timeToLive);
        sb.append(", rotate=");
        sb.append(this.rotate);
        sb.append(", accelerate=");
        sb.append(this.accelerate);
        sb.append(", delay=");
        sb.append(this.delay);
        sb.append(", speedDensityIndependent=");
        return StringBuilderHelpers.appendAndBuild(sb, this.speedDensityIndependent, ")");
    }
}
