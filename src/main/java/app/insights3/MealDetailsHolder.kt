/*
 * Wraps a MealDataManager so it can be passed around as one dependency.
 */
package app.insights3

import app.jalvavio.MealDataManager

class MealDetailsHolder(val mealDataManager: MealDataManager)
