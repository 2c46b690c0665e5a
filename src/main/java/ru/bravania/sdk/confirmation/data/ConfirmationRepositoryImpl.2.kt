package ru.bravania.sdk.confirmation.data

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slid.exception.SlidDDOSBanException
import ru.bravania.lib.slid.exception.SlidInvalidConfirmationCodeException
import ru.bravania.lib.slid.exception.SlidServiceUnavailableException
import ru.bravania.lib.slid.exception.SlidSessionExpiredException
import ru.bravania.lib.slid.exception.SlidTooManyCodeRequestsException
import ru.bravania.lib.slid.exception.SlidUnauthorizedException
import ru.bravania.lib.slid.model.contact.Contact
import ru.bravania.lib.slid.model.contact.ContactType
import ru.bravania.sdk.confirmation.domain.exception.DDOSBanException
import ru.bravania.sdk.confirmation.domain.exception.InvalidConfirmationCodeException
import ru.bravania.sdk.confirmation.domain.exception.ServiceUnavailableException
import ru.bravania.sdk.confirmation.domain.exception.SessionExpiredException
import ru.bravania.sdk.confirmation.domain.exception.TooManyCodeRequestsException
import ru.bravania.sdk.confirmation.domain.exception.UnauthorizedException
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoEmpty
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoImpl

private const val CURRENT_SESSION_KEY = "currentSession"
private const val ASYNC_TFA_METHOD_USED_KEY = "asyncTfaMethodUsed"

/**
 * True only if some contact is both confirmed and of type email; an empty list gives false.
 */
fun List<Contact>.hasConfirmedEmail(): Boolean =
    any { it.isConfirmed && it.type == ContactType.email }

private const val TAG = "ConfirmationRepository"

/**
 * Any connection info that is not WebSocketConnectionInfoImpl, such as
 * WebSocketConnectionInfoEmpty, is stored as null.
 */
private fun ConfirmationSessionImpl.toEntity(): ConfirmationSessionEntity =
    ConfirmationSessionEntity(
        id = id,
        contact = contact,
        webSocketConnectionInfo = webSocketConnectionInfo as? WebSocketConnectionInfoImpl,
        operation = operation
    )

/**
 * Null comes back as WebSocketConnectionInfoEmpty, so Empty survives a round trip through the
 * entity.
 */
private fun ConfirmationSessionEntity.toDomain(): ConfirmationSessionImpl =
    ConfirmationSessionImpl(
        id = id,
        contact = contact,
        webSocketConnectionInfo = webSocketConnectionInfo ?: WebSocketConnectionInfoEmpty,
        operation = operation
    )

/**
 * Maps library exceptions to domain ones and keeps the message. Any other throwable is returned
 * unchanged.
 */
private fun Throwable.mapToDomainError(): Throwable {
    val error = when (this) {
        is SlidUnauthorizedException -> {
            UnauthorizedException(message)
        }
        is SlidSessionExpiredException -> {
            SessionExpiredException(message)
        }
        is SlidDDOSBanException -> {
            DDOSBanException(message)
        }
        is SlidTooManyCodeRequestsException -> {
            TooManyCodeRequestsException(message)
        }
        is SlidInvalidConfirmationCodeException -> {
            // attemptsLeft is carried over so callers can still see how many tries remain.
            InvalidConfirmationCodeException(message, attemptsLeft)
        }
        is SlidServiceUnavailableException -> {
            ServiceUnavailableException(message)
        }
        else -> this
    }

    // Logs the original throwable, not the mapped one.
    SLog.e(TAG, "[mapToDomainError] error: %s", this)

    return error
}
