/*
 * Holds the style of one cue: four colors, float box and text metrics where NaN means unset, a
 * ruby position and named ThemeValue spans. The copy constructor takes parentSettings and colors
 * directly and everything else through copyFrom, which deep-copies the spans. Called alone,
 * copyFrom leaves colors and parentSettings untouched. appendFloat and appendInt write "label:
 * value," lines to a StringBuilder, and appendFloat skips unset floats.
 */
package subtitle.style;

import app.layout.solver.SolverSettings;
import app.theme2.ThemeValue;

import java.util.HashMap;
import java.util.Iterator;

public final class CueStyle {
   public SolverSettings parentSettings = null;
   public int fontColor = 0;
   public int backgroundColor = 0;
   public int windowColor = 0;
   public int edgeColor = 0;
   public float fontSize = Float.NaN;
   public float lineHeight = Float.NaN;
   public float marginLeft = Float.NaN;
   public float marginTop = Float.NaN;
   public float marginRight = Float.NaN;
   public float marginBottom = Float.NaN;
   public float paddingLeft = Float.NaN;
   public float paddingTop = Float.NaN;
   public float paddingRight = Float.NaN;
   public float paddingBottom = Float.NaN;
   public float textIndent = Float.NaN;
   public int rubyPosition = 0;
   /**
    * Keyed by span name; copyFrom rebuilds it from the other style's values.
    */
   public final HashMap spans = new HashMap();

   public CueStyle(SolverSettings settings) {
      this.parentSettings = settings;
   }

   public CueStyle(CueStyle other) {
      this.parentSettings = other.parentSettings;
      this.fontColor = other.fontColor;
      this.backgroundColor = other.backgroundColor;
      this.windowColor = other.windowColor;
      this.edgeColor = other.edgeColor;
      this.copyFrom(other);
   }

   public static void appendFloat(StringBuilder builder, String label, float value) {
      if (!Float.isNaN(value)) {
         builder.append(label).append(": ").append(value).append(",\n");
      }

   }

   public static void appendInt(StringBuilder builder, String label, int value) {
      // Ints have no unset marker, so every value is written, zero included.
      builder.append(label).append(": ").append(value).append(",\n");
   }

   public final void copyFrom(CueStyle other) {
      this.fontSize = other.fontSize;
      this.lineHeight = other.lineHeight;
      this.marginLeft = other.marginLeft;
      this.marginTop = other.marginTop;
      this.marginRight = other.marginRight;
      this.marginBottom = other.marginBottom;
      this.paddingLeft = other.paddingLeft;
      this.paddingTop = other.paddingTop;
      this.paddingRight = other.paddingRight;
      this.paddingBottom = other.paddingBottom;
      this.textIndent = other.textIndent;
      this.rubyPosition = other.rubyPosition;
      HashMap target = this.spans;
      // Cleared first, so spans found only in this style are dropped and the map ends up mirroring
      // other's.
      target.clear();
      Iterator iterator = other.spans.values().iterator();

      // Each value is copied so the two styles never share span objects.
      while(iterator.hasNext()) {
         ThemeValue source = (ThemeValue)iterator.next();
         String name = source.name;
         ThemeValue copy = new ThemeValue();
         // These defaults are overwritten from the source just below, so each copied field ends up
         // equal to the source's.
         copy.intValue = Integer.MIN_VALUE;
         copy.floatValue = Float.NaN;
         copy.stringValue = null;
         copy.name = name;
         copy.type = source.type;
         copy.intValue = source.intValue;
         copy.floatValue = source.floatValue;
         copy.stringValue = source.stringValue;
         copy.booleanValue = source.booleanValue;
         // Keyed by the value's own name, not by its key in other.spans; if two values share a
         // name, only the last one iterated is kept.
         target.put(name, copy);
      }

   }
}
