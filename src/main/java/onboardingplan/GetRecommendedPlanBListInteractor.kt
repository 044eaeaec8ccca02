package onboardingplan

/**
 * The B variant's plan recommendations; PlanViewModel takes it but calls none of its members.
 */
interface GetRecommendedPlanBListInteractor
