package app.bodystatus2

import app.bodystatus3.BodyStatus
import app.bodystatus3.ScreenEvent

/**
 * Key of the body status list item at an index. Each status takes two items:
 * its badge at the even index and its duration at the odd one.
 */
internal val bodyStatusItemKey: (Int) -> Any = { index ->
    val status = BodyStatus.entries[index / 2]
    if (index % 2 == 0) status.key else status.key + "-duration"
}

/** Content type of the body status list item at an index. */
internal val bodyStatusItemContentType: (Int) -> Any = { index ->
    if (index % 2 == 0) "body_status_badge" else "body_status_duration"
}

/**
 * Handler that drops every ScreenEvent, for places that need a callback but react to nothing.
 */
internal val ignoreScreenEvent: (ScreenEvent) -> Unit = {}
