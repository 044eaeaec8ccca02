/*
 * Holds typed references to the views of the eating-window picker layout, which is inflated into
 * an existing container rather than as a standalone root. inflate adds the layout's views directly
 * into the given parent and then hands that parent to bind. bind looks up each required child by
 * id in a fixed order, and either builds the binding from all of them or throws on the first one
 * it cannot find. Every field is final and set once in the constructor, so a binding reflects the
 * views present at bind time and never changes afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;

import tech.torravel.fastingapp.ui.fasting.widget.SliderWindowView;

/**
 * Implements ViewBinding so callers reach the whole picker through getRoot and each piece through
 * a public final field; instances built by bind or inflate have every field non-null.
 */
public final class EatingWindowPickerBinding implements ViewBinding {
  /**
   * This is the view given to bind; when built through inflate it is the caller's parent
   * container, not a view created by the inflater.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout containerDaysOfWeek;

  @NonNull
  public final LinearLayout containerSunday;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStepperDown;

  @NonNull
  public final ImageView ivStepperUp;

  /**
   * Each of the seven slider fields shares its day suffix with one tvSlider label field below, and
   * bind requires all fourteen.
   */
  @NonNull
  public final SliderWindowView sliderFri;

  @NonNull
  public final SliderWindowView sliderMon;

  @NonNull
  public final SliderWindowView sliderSat;

  @NonNull
  public final SliderWindowView sliderSun;

  @NonNull
  public final SliderWindowView sliderThu;

  @NonNull
  public final SliderWindowView sliderTue;

  @NonNull
  public final SliderWindowView sliderWed;

  @NonNull
  public final MaterialTextView tvEatingTime;

  @NonNull
  public final MaterialTextView tvEatingTimeTitle;

  @NonNull
  public final MaterialTextView tvSliderFri;

  @NonNull
  public final MaterialTextView tvSliderMon;

  @NonNull
  public final MaterialTextView tvSliderSat;

  @NonNull
  public final MaterialTextView tvSliderSun;

  @NonNull
  public final MaterialTextView tvSliderThu;

  @NonNull
  public final MaterialTextView tvSliderTue;

  @NonNull
  public final MaterialTextView tvSliderWed;

  /**
   * Only assigns references and performs no lookup or null check, so any caller other than bind
   * must supply views that already meet the non-null contract. Many parameters share a type, so
   * swapping two sliders or two labels still compiles but binds the wrong day.
   */
  public EatingWindowPickerBinding(@NonNull View rootView,
      @NonNull LinearLayout containerDaysOfWeek, @NonNull LinearLayout containerSunday,
      @NonNull View divider, @NonNull ImageView ivStepperDown, @NonNull ImageView ivStepperUp,
      @NonNull SliderWindowView sliderFri, @NonNull SliderWindowView sliderMon,
      @NonNull SliderWindowView sliderSat, @NonNull SliderWindowView sliderSun,
      @NonNull SliderWindowView sliderThu, @NonNull SliderWindowView sliderTue,
      @NonNull SliderWindowView sliderWed, @NonNull MaterialTextView tvEatingTime,
      @NonNull MaterialTextView tvEatingTimeTitle, @NonNull MaterialTextView tvSliderFri,
      @NonNull MaterialTextView tvSliderMon, @NonNull MaterialTextView tvSliderSat,
      @NonNull MaterialTextView tvSliderSun, @NonNull MaterialTextView tvSliderThu,
      @NonNull MaterialTextView tvSliderTue, @NonNull MaterialTextView tvSliderWed) {
    this.rootView = rootView;
    this.containerDaysOfWeek = containerDaysOfWeek;
    this.containerSunday = containerSunday;
    this.divider = divider;
    this.ivStepperDown = ivStepperDown;
    this.ivStepperUp = ivStepperUp;
    this.sliderFri = sliderFri;
    this.sliderMon = sliderMon;
    this.sliderSat = sliderSat;
    this.sliderSun = sliderSun;
    this.sliderThu = sliderThu;
    this.sliderTue = sliderTue;
    this.sliderWed = sliderWed;
    this.tvEatingTime = tvEatingTime;
    this.tvEatingTimeTitle = tvEatingTimeTitle;
    this.tvSliderFri = tvSliderFri;
    this.tvSliderMon = tvSliderMon;
    this.tvSliderSat = tvSliderSat;
    this.tvSliderSun = tvSliderSun;
    this.tvSliderThu = tvSliderThu;
    this.tvSliderTue = tvSliderTue;
    this.tvSliderWed = tvSliderWed;
  }

  /**
   * Returns the view passed to bind unchanged; through inflate that is the parent container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Walks the ids in a fixed order. The first lookup that returns null breaks out of the labelled
   * block with id still holding that lookup's id, and the code after the block turns it into the
   * error message. Example: if container_days_of_week is found but container__sunday is not, id
   * stays at R.id.container__sunday and the exception names that entry.
   */
  @NonNull
  public static EatingWindowPickerBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.container_days_of_week;
      // Each cast assumes the layout declares this id on a view of the matching type; a view of
      // another type with the same id makes the cast throw ClassCastException instead of the
      // missing-view exception.
      LinearLayout containerDaysOfWeek = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.container__sunday;
      LinearLayout containerSunday = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerSunday == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is kept as a plain View, so any view type under this id is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_stepper_down;
      ImageView ivStepperDown = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStepperDown == null) {
        break missingId;
      }

      id = R.id.iv_stepper_up;
      ImageView ivStepperUp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStepperUp == null) {
        break missingId;
      }

      id = R.id.slider_fri;
      SliderWindowView sliderFri = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderFri == null) {
        break missingId;
      }

      id = R.id.slider_mon;
      SliderWindowView sliderMon = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderMon == null) {
        break missingId;
      }

      id = R.id.slider_sat;
      SliderWindowView sliderSat = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderSat == null) {
        break missingId;
      }

      id = R.id.slider_sun;
      SliderWindowView sliderSun = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderSun == null) {
        break missingId;
      }

      id = R.id.slider_thu;
      SliderWindowView sliderThu = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderThu == null) {
        break missingId;
      }

      id = R.id.slider_tue;
      SliderWindowView sliderTue = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderTue == null) {
        break missingId;
      }

      id = R.id.slider_wed;
      SliderWindowView sliderWed = (SliderWindowView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sliderWed == null) {
        break missingId;
      }

      id = R.id.tv_eating_time;
      MaterialTextView tvEatingTime = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEatingTime == null) {
        break missingId;
      }

      id = R.id.tv_eating_time_title;
      MaterialTextView tvEatingTimeTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEatingTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_slider_fri;
      MaterialTextView tvSliderFri = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderFri == null) {
        break missingId;
      }

      id = R.id.tv_slider_mon;
      MaterialTextView tvSliderMon = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderMon == null) {
        break missingId;
      }

      id = R.id.tv_slider_sat;
      MaterialTextView tvSliderSat = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSat == null) {
        break missingId;
      }

      id = R.id.tv_slider_sun;
      MaterialTextView tvSliderSun = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderSun == null) {
        break missingId;
      }

      id = R.id.tv_slider_thu;
      MaterialTextView tvSliderThu = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderThu == null) {
        break missingId;
      }

      id = R.id.tv_slider_tue;
      MaterialTextView tvSliderTue = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderTue == null) {
        break missingId;
      }

      id = R.id.tv_slider_wed;
      MaterialTextView tvSliderWed = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSliderWed == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the argument order must match the
      // constructor's parameter order exactly.
      return new EatingWindowPickerBinding(rootView, containerDaysOfWeek, containerSunday, divider,
          ivStepperDown, ivStepperUp, sliderFri, sliderMon, sliderSat, sliderSun, sliderThu,
          sliderTue, sliderWed, tvEatingTime, tvEatingTimeTitle, tvSliderFri, tvSliderMon,
          tvSliderSat, tvSliderSun, tvSliderThu, tvSliderTue, tvSliderWed);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This form has no attachToParent flag: the layout is always added to parent, and the binding
   * wraps parent itself.
   */
  @NonNull
  public static EatingWindowPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it, since both the inflation and the
    // bind below use parent as the container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the result when the root is non-null, so
    // after this call the picker's views sit inside parent.
    inflater.inflate(R.layout.view_eating_window_picker, parent);
    // Binding parent means the lookups search the whole container, including any children it
    // already held.
    return bind(parent);
  }
}
