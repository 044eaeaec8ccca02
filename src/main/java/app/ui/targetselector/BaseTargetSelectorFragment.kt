package app.ui.targetselector

import ui.selector.SelectorHiltFragment

/**
 * Stand-in from its one caller, TargetBodyTypeFragment: the single-choice question base (the Hilt
 * one the other question steps use) for a step that asks for a target; the tree shows no reader
 * of isTargetStep.
 */
abstract class BaseTargetSelectorFragment<T> : SelectorHiltFragment<T>() {
    open val isTargetStep: Boolean = false
}
