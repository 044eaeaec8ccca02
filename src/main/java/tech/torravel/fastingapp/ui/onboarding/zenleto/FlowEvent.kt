package tech.torravel.fastingapp.ui.onboarding.zenleto

/**
 * An event of the sign-up flow, sent through SignUpViewModel.events.
 */
interface FlowEvent
