package screens

/**
 * Marks a screen of the questionnaire onboarding; PlanReadyFragment implements it and calls none
 * of its members (the tree shows none).
 */
interface OnboardingScreen
