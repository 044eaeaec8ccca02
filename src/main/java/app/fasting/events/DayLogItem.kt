/*
 * Declares an abstract class with no members, state or constructor parameters.
 */
package app.fasting.events

abstract class DayLogItem
