/*
 * Carries a suspended PersonalViewModel.loadState call: u records the value it is resumed with and
 * calls loadState again with the same model and this object.
 */
package app.personal;

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel;

public final class PersonalLoadContinuation extends cn.c_2 {
    public int label;
    public PersonalViewModel savedModel;
    public Object result;
    public final PersonalViewModel model;

    public PersonalLoadContinuation(PersonalViewModel personalViewModel, an.c_2 continuation) {
        super(continuation);
        this.model = personalViewModel;
    }

    @Override
    public final Object u(Object obj) {
        // The value is stored first because loadState receives no separate value, only this
        // object.
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return PersonalViewModel.loadState(this.model, this);
    }
}
