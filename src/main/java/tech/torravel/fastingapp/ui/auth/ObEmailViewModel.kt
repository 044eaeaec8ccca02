/*
 * Keeps the onboarding entry type across configuration changes; AuthActivity sets it from the
 * intent extras, and it defaults to GET_START.
 */
package tech.torravel.fastingapp.ui.auth

import app.fasting.model.OnboardingStartAction
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObEmailViewModel @Inject constructor() : BaseViewModel() {
    var entryType: OnboardingStartAction = OnboardingStartAction.GET_START
}
