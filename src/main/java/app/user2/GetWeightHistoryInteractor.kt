package app.user2

import app.recipe.UserRepository

/**
 * The stored daily weights' source for the weight history (WeightHistoryViewModel reads daily_weight through its
 * repository's database).
 */
class GetWeightHistoryInteractor(
    val repository: UserRepository,
)
