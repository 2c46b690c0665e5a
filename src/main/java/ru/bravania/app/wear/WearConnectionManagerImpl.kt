/*
 * Implements the watch login exchange over the Wearable Data Layer API. It uses CapabilityClient
 * to find a reachable watch node and MessageClient both to send it messages and to listen for its
 * reply. The caller typically gets a ConnectionNode from findWaitingOtpWatch, then passes its
 * DeviceId to sendOtpToWatch or sendLoginError, and observes getLoginStatus for the result. Every
 * stream is subscribed on the injected ioScheduler.
 */
package ru.bravania.app.wear

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.text.Charsets
import ru.bravania.app.R
import ru.bravania.app.wear.model.ConnectionNode
import ru.bravania.app.wear.model.DeviceHasNoIdException
import ru.bravania.app.wear.model.DeviceId
import ru.bravania.app.wear.model.DeviceName
import ru.bravania.app.wear.model.WatchAuthenticated
import ru.bravania.app.wear.model.WatchLoginStatus
import ru.bravania.app.wear.model.WatchNotFoundException

class WearConnectionManagerImpl(
    private val context: Context,
    private val ioScheduler: Scheduler
) : WearConnectionManager {

    /**
     * Created on first use, so no Wearable client is built until a method that needs it runs.
     */
    private val capabilityClient: CapabilityClient by lazy {
        Wearable.getCapabilityClient(context)
    }

    private val messageClient: MessageClient by lazy {
        Wearable.getMessageClient(context)
    }

    /**
     * Shared Single, but each subscription runs this block again and registers its own listener.
     * It succeeds only when a message arrives on the login-successful path; all other messages are
     * ignored and it never fails. setCancellable removes the listener both after success and on
     * dispose.
     */
    private val loginStatus = Single.create<WatchLoginStatus> { emitter ->
        // declare a message receiving listener
        val messageListener = MessageClient.OnMessageReceivedListener {
            if (it.path == context.getString(R.string.login_successful_path)) {
                emitter.onSuccess(WatchAuthenticated)
            }
        }

        // add a new message receiving listener
        messageClient.addListener(messageListener)

        // set disposing of the messaging listener watcher
        emitter.setCancellable {
            messageClient.removeListener(messageListener)
        }
    }.subscribeOn(ioScheduler)

    override fun getLoginStatus(): Single<WatchLoginStatus> = loginStatus

    /**
     * Tasks.await blocks the subscribing thread, which is why this runs on ioScheduler. If the
     * capability lookup fails, await throws and Single.create delivers that as onError.
     */
    override fun findWaitingOtpWatch(): Single<ConnectionNode> = Single.create { emitter ->
        val capabilityInfo = Tasks.await(capabilityClient.getCapability(
            context.getString(R.string.watch_waiting_otp_capability),
            CapabilityClient.FILTER_REACHABLE
        ))
        // Takes the first node of the returned set, so with several reachable watches any one of
        // them may be chosen. An empty set fails with WatchNotFoundException.
        capabilityInfo.nodes.firstOrNull()?.let {
            emitter.onSuccess(ConnectionNode(
                DeviceId.Defined(it.id),
                DeviceName.Defined(it.displayName)
            ))
        } ?: emitter.onError(WatchNotFoundException)
    }.subscribeOn(ioScheduler)


    /**
     * A DeviceId that is not Defined fails at once with DeviceHasNoIdException and sends nothing.
     * Otherwise the code is sent as UTF-8 bytes on the send-otp path.
     */
    override fun sendOtpToWatch(otp: String, deviceId: DeviceId): Completable = Completable.create { emitter ->
        if (deviceId !is DeviceId.Defined) emitter.onError(DeviceHasNoIdException)
        else {
            val sendMessageTask =
                messageClient.sendMessage(
                    deviceId.id,
                    context.getString(R.string.send_otp_code_path),
                    otp.toByteArray(Charsets.UTF_8)
                )
            // Task listeners fire even if the send has already finished. Without an executor they
            // run on the main thread, so completion or error is delivered there rather than on
            // ioScheduler.
            sendMessageTask.addOnSuccessListener {
                emitter.onComplete()
            }
            sendMessageTask.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }.subscribeOn(ioScheduler)

    /**
     * Same flow as sendOtpToWatch, but it sends an empty payload on the login-failed path.
     */
    override fun sendLoginError(deviceId: DeviceId): Completable = Completable.create { emitter ->
        if (deviceId !is DeviceId.Defined) emitter.onError(DeviceHasNoIdException)
        else {
            val sendMessageTask =
                messageClient.sendMessage(
                    deviceId.id,
                    context.getString(R.string.login_failed_path),
                    byteArrayOf()
                )
            sendMessageTask.addOnSuccessListener {
                emitter.onComplete()
            }
            sendMessageTask.addOnFailureListener {
                emitter.onError(it)
            }
        }
    }.subscribeOn(ioScheduler)
}
