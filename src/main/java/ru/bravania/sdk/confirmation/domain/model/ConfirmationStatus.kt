/*
 * Five possible confirmation statuses, held by ConfirmationState's status field.
 */
package ru.bravania.sdk.confirmation.domain.model

enum class ConfirmationStatus {
    WAITING_FOR_START,
    IN_PROGRESS,
    SESSION_EXPIRED,
    SUCCESS,
    UNKNOWN,
}
