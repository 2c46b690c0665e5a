/*
 * Fetches the raw service message from the repository, parses its JSON into per-language texts and
 * picks the one for the caller's locale. Success and failure of the fetch are delivered and logged
 * on the UI scheduler. Marking the message read is passed straight to the repository.
 */
package ru.bravania.sdk.servicemessage.domain

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.servicemessage.domain.model.MessageLocalizationMap
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageData
import ru.bravania.sdk.servicemessage.domain.model.ServiceMessageDataInternal
import java.util.Locale

private const val TAG = "ServiceMessageInteractorImpl"

private const val DEFAULT_LOCALE = "en"

private const val DEFAULT_VALUE = ""

internal class ServiceMessageInteractorImpl(
  private val repository: ServiceMessageRepository,
  private val uiScheduler: Scheduler
) : ServiceMessageInteractor {

  /**
   * Parsing runs before observeOn, so it happens on the repository's thread. A JSON parse
   * exception becomes this Single's error.
   */
  override fun getServiceMessage(locale:Locale): Single<ServiceMessageData> {
    return repository.getServiceMessage()
        .map { mapServiceMessageData(it,locale) }
        .doOnSubscribe {
          SLog.v(TAG, "[getServiceMessage] noargs")
        }
        .observeOn(uiScheduler)
        .doOnSuccess {
          SLog.v(TAG, "[getServiceMessage] attention: %s", it)
        }
        .doOnError {
          // This only logs, and the error still reaches the subscriber.
          SLog.e(TAG, "[getServiceMessage] failed: %s", it)
        }
  }

  /**
   * Unlike getServiceMessage, this is not moved to uiScheduler.
   */
  override fun markAsRead(): Completable {
    return repository.markAsRead()
  }

  private fun mapServiceMessageData(
    dataInternal: ServiceMessageDataInternal,
    locale:Locale
  ) : ServiceMessageData {
    // Only the language is used as the key. For example, Locale("ru", "RU") looks up "ru" and
    // ignores the region.
    var country = locale.language.lowercase(locale)
    val gson = Gson()
    val map = gson.fromJson<MessageLocalizationMap>(
      dataInternal
          .json,
      MessageLocalizationMap::class.java)
    // Falls back to the default locale, then to an empty message
    return ServiceMessageData(map[country] ?: (map[DEFAULT_LOCALE] ?: DEFAULT_VALUE),dataInternal.type,dataInternal.read)
  }
}
