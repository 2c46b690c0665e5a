/*
 * Contract for publishing one confirmation session value at a time.
 */
package ru.bravania.sdk.confirmation.data

import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl

interface ConfirmationSessionEmitter {
    fun emit(session: ConfirmationSessionImpl)
}
