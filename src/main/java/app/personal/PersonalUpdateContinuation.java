package app.personal;

import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel;

/**
 * Holds the label and result of a suspended processUpdate call so that it resumes on the same
 * model.
 */
public final class PersonalUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PersonalViewModel model;

    public PersonalUpdateContinuation(PersonalViewModel personalViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = personalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return PersonalViewModel.processUpdate(this.model, null, this);
    }
}
