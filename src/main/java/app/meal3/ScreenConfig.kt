package app.meal3

import java.io.Serializable

/**
 * Base of the per-screen settings an onboarding screen carries in its ScreenData.
 */
abstract class ScreenConfig : Serializable
