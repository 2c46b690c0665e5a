package ru.bravania.sdk.auth.data

import java.util.Date
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slid.model.contact.Contact
import ru.bravania.lib.slid.model.contact.ContactType
import ru.bravania.lib.slid.model.usersession.SessionResponse
import ru.bravania.lib.slid.model.usersession.UserSessionDescResponse
import ru.bravania.lib.slid.model.usersession.UserSessionResponse
import ru.bravania.sdk.auth.domain.model.AppDescription
import ru.bravania.sdk.auth.domain.model.AppDescriptionEmpty
import ru.bravania.sdk.auth.domain.model.AppDescriptionImpl
import ru.bravania.sdk.auth.domain.model.AppName
import ru.bravania.sdk.auth.domain.model.AppNameEmpty
import ru.bravania.sdk.auth.domain.model.AppNameImpl
import ru.bravania.sdk.auth.domain.model.UserAgent
import ru.bravania.sdk.auth.domain.model.UserAgentEmpty
import ru.bravania.sdk.auth.domain.model.UserAgentImpl
import ru.bravania.sdk.auth.domain.model.UserIp
import ru.bravania.sdk.auth.domain.model.UserIpEmpty
import ru.bravania.sdk.auth.domain.model.UserIpImpl
import ru.bravania.sdk.auth.domain.model.UserSession

/**
 * Sentinels for sessions whose server record lacks a user or app id.
 */
private const val INVALID_USER_ID = -1L
private const val INVALID_APP_ID = -1
private const val EMPTY = ""
private const val DEFAULT_TTL = 60

private const val ASYNC_TFA_FEATURE = "asyncTfa"

/**
 * True only if some contact is both confirmed and an email. An empty list gives false.
 */
fun List<Contact>.hasConfirmedEmail(): Boolean =
    this.any { it.isConfirmed && it.type == ContactType.email }


/**
 * A missing desc or sessions list gives an empty list. Each missing field falls back to a
 * sentinel, an Empty object, an empty string or false.
 */
private fun UserSessionResponse.mapToView(): List<UserSession> =
    desc?.sessions?.map {
        // Timestamps arrive in seconds, so 1000 becomes Date(1000000) in milliseconds. A missing
        // timestamp becomes the current time, not the epoch.
        UserSession(
            it.userId ?: INVALID_USER_ID,
            it.appId ?: INVALID_APP_ID,
            it.ip?.let { UserIpImpl(it) } ?: UserIpEmpty,
            it.userAgent?.let { UserAgentImpl(it) } ?: UserAgentEmpty,
            it.createTs?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
            it.lastUsedTs?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
            it.isCurrent ?: false,
            it.token ?: "",
            it.tokenId ?: "",
            it.appName?.let { AppNameImpl(it) } ?: AppNameEmpty,
            it.appDescription?.let { AppDescriptionImpl(it) } ?: AppDescriptionEmpty
        )
    } ?: emptyList()

private const val TAG = "AuthRepository"
