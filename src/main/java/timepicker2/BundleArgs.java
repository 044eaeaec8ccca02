/*
 * Static helpers that read typed Serializable arguments from a Bundle or an Intent, plus thin
 * wrappers over Android text-layout and editor-bounds APIs. Each getter passes a fixed key and an
 * expected class to the typed getSerializable or getSerializableExtra overload. That overload
 * returns null when the key is absent or the stored value has another type. The layout helpers
 * create LineBreakConfig and EditorBoundsInfo builders, set a line-break config on a StaticLayout
 * builder, and test or build a BoringLayout.
 */
package timepicker2;

import android.graphics.text.LineBreakConfig;
import android.content.Intent;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import app.fasting.model.ProfileField;

import app.meal3.OnboardingFlow;
import app.meal3.ScreenData;

import app.reminder.NotificationPromptType;

import feedback.FeedbackType;

import hydration.SectionType;

import java.io.Serializable;
import java.time.LocalTime;

import units.UnitSystem;

public abstract class BundleArgs {

  public static Serializable getType(Bundle bundle) {
    return bundle.getSerializable("type", FeedbackType.class);
  }
  public static Serializable getNotificationRequestPrompt(Bundle bundle) {
    return bundle.getSerializable("arg_notification_request_prompt", NotificationPromptType.class);
  }
  public static Serializable getUserFieldTyped(Bundle bundle) {
    // Uses the same key as getUserFieldObject but requires ProfileField, so a stored value of any
    // other class reads as null here.
    return bundle.getSerializable("arg_user_field",ProfileField.class);
  }
  public static Serializable getScreen(Bundle bundle) {
    return bundle.getSerializable("arg_screen", ScreenData.class);
  }

  public static Serializable getSelectedItem(Bundle bundle) {
    // Requires only Serializable, so any serializable value stored under the key is returned.
    return bundle.getSerializable("arg_selected_item", Serializable.class);
  }

  public static Serializable getUserFieldObject(Bundle bundle) {
    // Reads the same key as getUserFieldTyped, but accepts any Serializable.
    return bundle.getSerializable("arg_user_field", Serializable.class);
  }

  public static Serializable getUnits(Bundle bundle) {
    return bundle.getSerializable("arg_units", UnitSystem.class);
  }

  public static Serializable getFromScreen(Bundle bundle) {
    return bundle.getSerializable("arg_from_screen", SectionType.class);
  }
  public static Serializable getCurrentValue(Bundle bundle) {
    return bundle.getSerializable("arg_current_value", LocalTime.class);
  }
  public static Serializable getFlowExtra(Intent intent) {
    // Reads from the Intent's extras, not from a Bundle.
    return intent.getSerializableExtra("extra_flow", OnboardingFlow.class);
  }
  public static Serializable getFieldItems(Bundle bundle) {
    // The raw Class cast lets Object.class pass where the overload needs a Serializable subtype,
    // so any value stored under the key is accepted.
    return bundle.getSerializable("arg_field_items", (Class) Object.class);
  }
  public static Serializable getSelectedTime(Bundle bundle) {
    return bundle.getSerializable("arg_selected_time", LocalTime.class);
  }

  public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }
  public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
    builder.setLineBreakConfig(lineBreakConfig);
  }
  public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
    // Passes true to use fallback line spacing and null so that fresh metrics are allocated. The
    // call returns null when the text cannot use a boring layout.
    return BoringLayout.isBoring(text, paint, textDir, true, null);

  }
  public static BoringLayout createBoringLayout(
      CharSequence text, TextPaint paint, int outerWidth, Layout.Alignment align, float spacingMult, float spacingAdd,
      BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing

  ) {
    // Forwards every argument unchanged to the BoringLayout constructor that takes
    // useFallbackLineSpacing.
    return new BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);

  }
  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }
}
