package app.provider

/**
 * What the user-field inputs are handed for their ranges (InputFieldDependencies.rangeProvider);
 * the tree calls none of its members: the inputs keep their ranges themselves.
 */
interface RangeProvider
