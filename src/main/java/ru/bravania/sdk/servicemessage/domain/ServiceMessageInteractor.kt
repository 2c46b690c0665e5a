/*
 * Contract for loading the service message text for a given locale and marking the message read.
 */
package ru.bravania.sdk.servicemessage.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageData
import java.util.Locale

interface ServiceMessageInteractor {

  fun getServiceMessage(locale:Locale): Single<ServiceMessageData>

  fun markAsRead(): Completable
}
