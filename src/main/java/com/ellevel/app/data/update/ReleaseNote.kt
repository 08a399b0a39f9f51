/*
 * Holds one release's serializable metadata; notes falls back to an empty list when the serialized
 * input omits it.
 */
package com.ellevel.app.data.update

import kotlinx.serialization.Serializable

@Serializable
data class ReleaseNote(
    val versionCode: Int,
    val versionName: String,
    val urgency: String,
    val releaseDate: String,
    val summary: String,
    val notes: List<String> = emptyList()
)
