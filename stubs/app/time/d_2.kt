// Hand-on for R8's name of kotlinx-datetime's Instant (app.time.d_2), whose constructor over a
// java.time.Instant is internal: the same instant as kotlin.time.Instant, ISO-8601 in toString().
package app.time

import kotlin.time.toKotlinInstant

fun d_2(instant: java.time.Instant): kotlin.time.Instant = instant.toKotlinInstant()
