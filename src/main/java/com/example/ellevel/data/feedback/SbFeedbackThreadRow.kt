package com.example.ellevel.data.feedback

import kotlinx.serialization.Serializable

/** One feedback thread. */
@Serializable
data class SbFeedbackThreadRow(
    val id: String,
    val accountId: String,
    val createdBy: String? = null,
    val subject: String? = null,
    val areas: String? = null,
    val appVersion: String? = null,
    val device: String? = null,
    val deviceInstallId: String? = null,
    val route: String? = null,
    val status: String = "open",
    val createdAt: String,
    val updatedAt: String,
)
