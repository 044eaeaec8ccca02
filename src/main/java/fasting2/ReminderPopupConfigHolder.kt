/*
 * Holds a GetAllowReminderPopupConfig reference and adds no behavior of its own.
 */
package fasting2

class ReminderPopupConfigHolder(
    val getAllowReminderPopupConfig: GetAllowReminderPopupConfig
)
