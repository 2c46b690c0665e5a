/*
 * Immutable record of one user's session in an app: client address and agent, creation and
 * last-use times, token, and whether it is current.
 */
package ru.bravania.sdk.auth.domain.model

import java.util.Date

data class UserSession(
        val userId: Long,
        val appId: Int,
        val ip: UserIp,
        val userAgent: UserAgent,
        val createTs: Date,
        val lastUsedTs: Date,
        val isCurrent: Boolean,
        val token: String,
        val tokenId: String,
        val appName: AppName,
        val appDescription: AppDescription
)
