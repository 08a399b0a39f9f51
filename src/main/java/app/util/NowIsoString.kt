package app.util

import java.time.Instant

/**
 * R8's outline of `Instant.now().toString()` (as app.repository.CommonUtils.nowIsoString, out of
 * the build): now, as an ISO-8601 instant in UTC. The arguments are the outline's own.
 */
@Suppress("UNUSED_PARAMETER")
fun nowIsoString(value: Any?, name: String): String = Instant.now().toString()
