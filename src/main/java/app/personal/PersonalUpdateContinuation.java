/*
 * Carries a suspended PersonalViewModel.processUpdate call: u records the resume value and
 * re-enters processUpdate with null in its middle parameter and this object.
 */
package app.personal;

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel;

public final class PersonalUpdateContinuation extends cn.c_2 {
    public int label;
    public Object result;
    public final PersonalViewModel model;

    public PersonalUpdateContinuation(PersonalViewModel personalViewModel, an.c_2 continuation) {
        super(continuation);
        this.model = personalViewModel;
    }

    @Override
    public final Object u(Object obj) {
        // The value is stored first because processUpdate gets it only through this object.
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return PersonalViewModel.processUpdate(this.model, null, this);
    }
}
