/*
 * Base Firebase messaging service that maps each RemoteMessage to a FirebasePushMessage for
 * subclasses and passes new tokens to the application's PushKitManager.
 */
package ru.bravania.pushkit.firebase.data

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.PushKitManagerProvider
import ru.bravania.pushkit.domain.PushKitManager
import ru.bravania.pushkit.domain.model.PushKitProviderName
import ru.bravania.pushkit.firebase.data.mapper.FirebaseRemoteMessageMapper
import ru.bravania.pushkit.firebase.data.model.FirebasePushMessage

private const val TAG = "FirebasePushService"

abstract class FirebasePushService : FirebaseMessagingService() {

    private val messageMapper = FirebaseRemoteMessageMapper()
    /**
     * Lazy, so the application is read on first use rather than during construction; the cast
     * throws unless the Application implements PushKitManagerProvider.
     */
    private val pushKitManager: PushKitManager by lazy {
        val app = application as PushKitManagerProvider
        return@lazy app.pushKitManager
    }

    abstract fun onMessageReceived(message: FirebasePushMessage)

    override fun onMessageReceived(remoteMessage: RemoteMessage) = onMessageReceived(messageMapper.map(remoteMessage))

    override fun onNewToken(token: String) {
        // Присылает токен, получаемый из Firebase'а
        pushKitManager.renewToken(token, PushKitProviderName.FIREBASE).blockingAwait()
        SLog.v(TAG, "[onNewToken] token renewed")
    }
}
