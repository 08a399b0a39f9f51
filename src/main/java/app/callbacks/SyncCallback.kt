package app.callbacks

import java.time.Instant

/**
 * The sync clock that callers hand to SyncEngine and ChangeTracker: each call gives the current
 * time as an ISO-8601 string. [kind] names the caller's variant; every variant is this clock.
 */
class SyncCallback(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Instant.now().toString()
}
