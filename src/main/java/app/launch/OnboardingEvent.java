/*
 * Common base that types one-off onboarding effects, such as opening login, as Effect.
 */
package app.launch;

import app.state4.Effect;

public abstract class OnboardingEvent implements Effect {}
