/*
 * Carries one DatePickerView, fixed at construction in a final public field.
 */
package app.renteren;

import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.date_picker.DatePickerView;

public final class DatePickerHolder {
   public final DatePickerView datePicker;

   public DatePickerHolder(DatePickerView datePicker) {
      this.datePicker = datePicker;
   }
}
