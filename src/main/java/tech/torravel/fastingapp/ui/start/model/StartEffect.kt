/*
 * Five effect types: a URL with an in-app flag, an error to show, a finished load, and opening
 * auth or onboarding with its flow.
 */
package tech.torravel.fastingapp.ui.start.model

import app.meal3.OnboardingFlow
import app.state4.Effect
import errors.AppError

/**
 * Effects StartViewModel sends to StartActivity (EffectHandlerAdapter kind 22).
 */
interface StartEffect : Effect

data class OpenStartUrl(val url: String, val inApp: Boolean) : StartEffect

data class ShowStartError(val error: AppError) : StartEffect

object LoadingFinished : StartEffect

object OpenAuth : StartEffect

data class OpenOnboarding(val startParams: OnboardingFlow) : StartEffect
