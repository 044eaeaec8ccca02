package app.sync3

/**
 * Holds a TutorialStateHolder as its only dependency.
 */
public class ProductTourHolder(
    private val needToShowProductTourInteractor: TutorialStateHolder
)
