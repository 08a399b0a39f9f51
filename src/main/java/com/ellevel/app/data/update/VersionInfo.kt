/*
 * Describes an available app update, decoded with kotlinx.serialization; a missing releases field
 * decodes as an empty list.
 */
package com.ellevel.app.data.update

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    val latestVersionCode: Int,
    val latestVersionName: String,
    val minSupportedVersionCode: Int,
    val downloadUrl: String,
    val downloadSizeMb: Double,
    val apkSha256: String,
    val releases: List<ReleaseNote> = emptyList(),
)
