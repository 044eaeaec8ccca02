/*
 * Returns the grouping separator of the number format for the app's current language, as a
 * one-character string, and falls back to "," when none can be read. For a language such as "en",
 * the DecimalFormat symbols give "," as well.
 */
package app.core2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import jvminternal.Lambda;

import kotlin.jvm.functions.Function0;

public final class GroupingSeparatorProvider extends Lambda implements Function0 {
  public static final GroupingSeparatorProvider INSTANCE = new GroupingSeparatorProvider(0);
  public GroupingSeparatorProvider(int i) {
    super(i);
  }

  @Override
  public final Object invoke() {
    List supportedLanguages = LanguageUtils.SUPPORTED_LANGUAGES;
    // The current language code is turned into a Locale so that locale's number format is used.
    NumberFormat instance = NumberFormat.getInstance(new Locale(LanguageUtils.getCurrentLanguage()));
    DecimalFormat decimalFormat = null;
    // NumberFormat.getInstance may return a subclass that is not a DecimalFormat; such a format
    // has no symbols to read, so the result stays ",".
    if (instance instanceof DecimalFormat) {
      decimalFormat = (DecimalFormat) instance;
    }
    String obj = ",";
    if (decimalFormat != null) {
      DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
      if (decimalFormatSymbols != null) {
        obj = Character.valueOf(decimalFormatSymbols.getGroupingSeparator()).toString();
        if (obj != null) return obj;
      }
    }
    return obj;
  }
}
