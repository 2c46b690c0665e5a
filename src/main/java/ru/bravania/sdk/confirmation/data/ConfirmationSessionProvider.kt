/*
 * Contract that exposes confirmation sessions as an RxJava Flowable stream.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.Flowable
import ru.bravania.sdk.confirmation.domain.model.ConfirmationSessionImpl

interface ConfirmationSessionProvider {
    val session: Flowable<ConfirmationSessionImpl>
}
