package tech.torravel.fastingapp.ui.auth

import app.fasting.model.OnboardingStartAction
import app.ui.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObEmailViewModel @Inject constructor() : BaseViewModel(0) {
    /**
     * AuthActivity sets this from the launch extras. It stays GET_START when nothing is passed.
     */
    var entryType: OnboardingStartAction = OnboardingStartAction.GET_START
}
