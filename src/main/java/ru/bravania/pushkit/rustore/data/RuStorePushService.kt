/*
 * Base RuStore messaging service that converts SDK callbacks into this module's types. Messages
 * and error lists go through mappers to abstract hooks for subclasses, and new tokens are handed
 * to the app's PushKitManager.
 */
package ru.bravania.pushkit.rustore.data

import ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import ru.bravania.pushkit.PushKitManagerProvider
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.rustore.data.exception.RuStoreException
import ru.bravania.pushkit.rustore.data.mapper.RuStoreExceptionMapper
import ru.bravania.pushkit.rustore.data.mapper.RuStoreRemoteMessageMapper
import ru.bravania.pushkit.rustore.data.model.RuStorePushMessage

abstract class RuStorePushService : RuStoreMessagingService() {

    private val messageMapper: RuStoreRemoteMessageMapper by lazy {
        RuStoreRemoteMessageMapper()
    }

    private val exceptionMapper: RuStoreExceptionMapper by lazy {
        RuStoreExceptionMapper()
    }

    /**
     * The application must implement PushKitManagerProvider or the first token callback throws
     * ClassCastException; lazy defers the cast until then.
     */
    private val pushKitManager: PushKitManager by lazy {
        (application as PushKitManagerProvider).pushKitManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        onMessageReceived(messageMapper.map(message))
    }

    override fun onNewToken(token: String) {
        // blockingAwait holds this callback's thread until renewal finishes and rethrows any error
        // from it.
        pushKitManager.renewToken(token, PushKitProviderName.RUSTORE).blockingAwait()
    }

    override fun onError(errors: List<RuStorePushClientException>) {
        // The whole list is mapped at once and passed in a single onErrors call.
        onErrors(exceptionMapper.map(errors))
    }

    abstract fun onMessageReceived(message: RuStorePushMessage)

    abstract fun onErrors(errors: List<RuStoreException>)
}
