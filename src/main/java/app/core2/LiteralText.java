/*
 * Holds a fixed string as a LabelProvider. getLabel returns that string unchanged, and equality,
 * hash code and text form all depend on the value alone.
 */
package app.core2;

import androidx.compose.runtime.Composer;

/**
 * A label given as plain text.
 */
public final class LiteralText extends LabelProvider {
  private final String value;

  public LiteralText(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }

  @Override
  public final String getLabel(Composer composer) {
    // The replaceable group is opened and closed with nothing read inside it, so the label never
    // depends on composition state.
    composer.startReplaceableGroup(-1375328711);
    composer.endReplaceableGroup();
    return this.value;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof LiteralText)) {
      return false;
    }
    return this.value.equals(((LiteralText) object).value);
  }

  @Override
  public final int hashCode() {
    return this.value.hashCode();
  }

  @Override
  public final String toString() {
    return "LiteralText(value=" + this.value + ")";
  }
}
