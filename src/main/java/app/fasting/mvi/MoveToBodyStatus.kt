/*
 * Action whose only payload is a single non-null body status.
 */
package app.fasting.mvi

import app.bodystatus3.BodyStatus

data class MoveToBodyStatus(val bodyStatus: BodyStatus) : FastingAction()
