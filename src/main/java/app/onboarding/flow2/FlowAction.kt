package app.onboarding.flow2

/**
 * What to do with an incoming push or link: show an onboarding flow, open a url, or ignore it.
 * Open rather than sealed, because IgnorePush extends it from Java.
 */
abstract class FlowAction
