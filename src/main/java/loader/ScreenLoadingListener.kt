package loader

/** The mark of the onboarding loader screens (CreatingFragment); the tree calls none of its members. */
interface ScreenLoadingListener
