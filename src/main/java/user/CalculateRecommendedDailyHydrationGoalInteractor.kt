package user

/**
 * Works out the recommended daily hydration goal; PlanViewModel takes it but calls none of its
 * members.
 */
interface CalculateRecommendedDailyHydrationGoalInteractor
