/*
 * Empty abstract base through which each subclass is a UiEvent.
 */
package app.ingredient;

import app.state4.UiEvent;

public abstract class IngredientEvent implements UiEvent {}
