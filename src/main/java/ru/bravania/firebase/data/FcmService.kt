/*
 * Base messaging service for app code to extend. Incoming RemoteMessages are converted by
 * RemoteMessageMapper and handed to the abstract FirebaseMessage handler. Each new token is
 * written as undelivered into the same preferences file that TokenDeliveryStorageImpl observes.
 */
package ru.bravania.firebase.data

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.bravania.firebase.data.mapper.RemoteMessageMapper
import ru.bravania.firebase.domain.model.FirebaseMessage

abstract class FcmService : FirebaseMessagingService() {

    private lateinit var firebaseStorage: TokenDeliveryStorageImpl
    private val messageMapper = RemoteMessageMapper()

    override fun onCreate() {
        super.onCreate()
        firebaseStorage = TokenDeliveryStorageImpl(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        onMessageReceived(messageMapper.map(remoteMessage))
    }

    override fun onNewToken(token: String) {
        firebaseStorage.renewToken(token)
    }

    abstract fun onMessageReceived(message: FirebaseMessage)
}
