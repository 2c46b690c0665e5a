/*
 * Converts the library's confirmation models into this SDK's domain models. The state mapper
 * builds a ConfirmationState by delegating to private status, session and user mappers. The
 * contact and WebSocket mappers are public on their own. Codes are matched exactly against private
 * constants, and a null object becomes an Empty singleton.
 */
package ru.bravania.sdk.confirmation.domain.mapper

import ru.bravania.lib.slid.model.confirm.ConfirmationSession
import ru.bravania.lib.slid.model.confirm.Contact
import ru.bravania.lib.slid.model.contact.ContactType
import ru.bravania.lib.slid.model.user.User
import ru.bravania.sdk.confirmation.domain.model.ConfirmationContact
import ru.bravania.sdk.confirmation.domain.model.ConfirmationContactType
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionInfo
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionInfoEmpty
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionInfoImpl
import ru.bravania.sdk.confirmation.domain.model.ConfirmationState
import ru.bravania.sdk.confirmation.domain.model.ConfirmationStatus
import ru.bravania.sdk.confirmation.domain.model.ConfirmationTransport
import ru.bravania.sdk.confirmation.domain.model.UserData
import ru.bravania.sdk.confirmation.domain.model.UserDataEmpty
import ru.bravania.sdk.confirmation.domain.model.UserDataImpl
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfo
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoEmpty
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoImpl

/**
 * A missing value becomes an empty string, so the domain contact never holds null text; the type
 * string goes through the exact-match lookup below.
 */
fun Contact.mapToDomain() =
    ConfirmationContact(
        type = mapToContactType(type),
        value = value ?: ""
    )

/**
 * Matching is case-sensitive: "phone" gives PHONE, but "Phone" or null gives UNKNOWN.
 */
private fun mapToContactType(type: String?) =
    when (type) {
        CONTACT_TYPE_PHONE -> ConfirmationContactType.PHONE
        CONTACT_TYPE_EMAIL -> ConfirmationContactType.EMAIL
        else -> ConfirmationContactType.UNKNOWN
    }

/**
 * The receiver is nullable, so a missing connection block yields WebSocketConnectionInfoEmpty
 * instead of failing; the library's url becomes uri and null fields become empty strings.
 */
fun ru.bravania.lib.slid.model.confirm.WebSocketConnectionInfo?.mapToDomain(): WebSocketConnectionInfo =
    if (this != null)
        WebSocketConnectionInfoImpl(
            uri = url ?: "",
            channel = channel ?: ""
        )
    else
        WebSocketConnectionInfoEmpty

private const val CONTACT_TYPE_PHONE = "phone"
private const val CONTACT_TYPE_EMAIL = "email"

/**
 * ttl, timeToRepeat and tag are copied as they are; only status, session and user are converted.
 */
fun ru.bravania.lib.slid.model.confirm.ConfirmationState.mapToDomain(): ConfirmationState =
    ConfirmationState(
        status = mapToStatus(status),
        session = session.mapToDomain(),
        ttl = ttl,
        timeToRepeat = timeToRepeat,
        tag = tag,
        user = user.mapToDomain()
    )

/**
 * For example "EXPIRED" maps to SESSION_EXPIRED, while null or any unlisted status string maps to
 * UNKNOWN.
 */
private fun mapToStatus(status: String?) =
    when (status) {
        STATUS_WAITING_FOR_START -> ConfirmationStatus.WAITING_FOR_START
        STATUS_IN_PROGRESS -> ConfirmationStatus.IN_PROGRESS
        STATUS_SUCCESS -> ConfirmationStatus.SUCCESS
        STATUS_EXPIRED -> ConfirmationStatus.SESSION_EXPIRED
        else -> ConfirmationStatus.UNKNOWN
    }

/**
 * A present session must carry an id, because !! throws a NullPointerException when it is null;
 * the timestamps may stay null.
 */
private fun ConfirmationSession?.mapToDomain(): ConfirmationSessionInfo =
    if (this != null)
        ConfirmationSessionInfoImpl(
            id = id!!,
            transport = mapToTransport(transport),
            createdTs = createdTs,
            sentTs = sentTs
        )
    else
        ConfirmationSessionInfoEmpty

/**
 * Exact match; a null or unlisted transport string gives UNKNOWN.
 */
private fun mapToTransport(transport: String?) =
    when (transport) {
        TRANSPORT_DEVICE -> ConfirmationTransport.DEVICE
        TRANSPORT_MTS_SIM_PUSH -> ConfirmationTransport.MTS_SIM_PUSH
        TRANSPORT_MTS_SMS -> ConfirmationTransport.MTS_SMS
        TRANSPORT_BASE_SMS -> ConfirmationTransport.BASE_SMS
        else -> ConfirmationTransport.UNKNOWN
    }

private const val STATUS_WAITING_FOR_START = "WAITING_FOR_START"
private const val STATUS_IN_PROGRESS = "IN_PROGRESS"
private const val STATUS_SUCCESS = "SUCCESS"
private const val STATUS_EXPIRED = "EXPIRED"

private const val TRANSPORT_DEVICE = "device"
private const val TRANSPORT_MTS_SIM_PUSH = "mtsSimPush"
private const val TRANSPORT_MTS_SMS = "mtsSms"
private const val TRANSPORT_BASE_SMS = "baseSms"

/**
 * A present user needs both id and userToken or !! throws; a null contacts list is treated as
 * having no confirmed email.
 */
private fun User?.mapToDomain(): UserData =
    if (this != null)
        UserDataImpl(
            id = id!!,
            token = userToken!!,
            authContactId = authContactId,
            hasEmail = contacts?.hasConfirmedEmail() ?: false
        )
    else
        UserDataEmpty

/**
 * Returns false on an empty list, and true as soon as one contact is both confirmed and of type
 * email.
 */
fun List<ru.bravania.lib.slid.model.contact.Contact>.hasConfirmedEmail() =
    any { contact -> contact.isConfirmed && contact.type == ContactType.email }
