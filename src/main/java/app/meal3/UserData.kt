/*
 * Exposes a user's target weight as an already rounded Double.
 */
package app.meal3

interface UserData {
    val targetWeightRounded: Double
}
