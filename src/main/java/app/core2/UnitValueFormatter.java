/*
 * Turns a nullable Float into display text for the chosen unit system, and kind picks the rule:
 * kind 0 runs formatInt and any other kind runs formatString. A null number gives an empty string
 * either way. Metric values go through roundToDecimals; imperial values are printed as they are by
 * formatString and rounded to one decimal by formatInt.
 */
package app.core2;

import app.ui.RoundToDecimalsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import units.UnitSystem;

public final class UnitValueFormatter extends Lambda implements Function1 {
  public final int kind;
  public final UnitSystem unitSystem;

  public UnitValueFormatter(UnitSystem unitSystem, int kind) {
    super(1);
    this.kind = kind;
    this.unitSystem = unitSystem;
  }


  private String formatString(Float number) {
    if (number != null) {
      // Zero skips scaling and prints as the Float's own text, "0.0".
      if (number == 0f) return String.valueOf(number);
      int multiplier = 1000;
      // unitSystem must be non-null, because switching on a null enum throws NullPointerException.
      switch (unitSystem) {
        case METRIC:
          // Divides by 1000 before rounding to one decimal; for example, 1500 becomes 1.5 first.
          return String.valueOf(RoundToDecimalsKt.roundToDecimals(number / multiplier, 1));
        case IMPERIAL:
          return String.valueOf(number);
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
    return "";
  }

  private String formatInt(Float number) {
    if (number != null) {
      // Unlike formatString, a zero here yields an empty string rather than "0.0".
      if (number == 0f) return "";
      int multiplier = 1;
      switch (unitSystem) {
        case METRIC:
          // Dividing by 1 leaves the value unchanged; the zero-decimal result is cast to int so
          // the text has no decimal point.
          return String.valueOf((int) RoundToDecimalsKt.roundToDecimals(number / multiplier, 0));
        case IMPERIAL:
          return String.valueOf(RoundToDecimalsKt.roundToDecimals(number / multiplier, 1));
        default:
          throw new NoWhenBranchMatchedException();
      }
    }
    return "";
  }

  @Override
  public final Object invoke(Object object) {
    switch (kind) {
      case 0:
        return formatInt((Float) object);
      default:
        return formatString((Float) object);
    }
  }
}
