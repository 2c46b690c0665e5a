/*
 * Data-source contract for the raw service message, which carries a JSON payload, and for its read
 * state.
 */
package ru.bravania.sdk.servicemessage.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageDataInternal

interface ServiceMessageRepository {

  fun getServiceMessage(): Single<ServiceMessageDataInternal>

  fun markAsRead(): Completable
}
