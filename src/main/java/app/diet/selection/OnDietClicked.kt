/*
 * Event carrying the Diet whose item was clicked.
 */
package app.diet.selection

import app.fasting.model.Diet

data class OnDietClicked(val dietType: Diet) : DietConfigurationsEvent()
