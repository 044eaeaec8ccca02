package onboardingplan

/**
 * Writes whether the plan onboarding still has to be shown; PlanViewModel takes it but calls none
 * of its members.
 */
interface SetNeedToShowOnBoardingPlanInteractor
