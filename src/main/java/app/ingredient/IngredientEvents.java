/*
 * Five data-free singleton events. Since equals is not overridden, they differ only by reference,
 * so compare them with == against these constants.
 */
package app.ingredient;

public final class IngredientEvents extends IngredientEvent {

    public static final IngredientEvents selectAll = new IngredientEvents();

    public static final IngredientEvents clearAll = new IngredientEvents();

    public static final IngredientEvents refresh = new IngredientEvents();

    public static final IngredientEvents retry = new IngredientEvents();

    public static final IngredientEvents save = new IngredientEvents();
}
