/*
 * Implements the PushKit contract on top of the RuStore push client. Token fetch and deletion wrap
 * the SDK's callback tasks in an RxJava Single and Completable, log each request and its result,
 * and tie disposal to task cancellation.
 */
package ru.bravania.pushkit.rustore.data

import io.reactivex.Completable
import io.reactivex.Single
import ru.rustore.sdk.pushclient.RuStorePushClient
import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.domain.PushKit
import ru.bravania.pushkit.domain.model.PushKitProviderName

private const val TAG = "RuStorePushKit"

class RuStorePushKit : PushKit {

    override fun getProviderName(): PushKitProviderName = PushKitProviderName.RUSTORE

    /**
     * Each call builds a new Single; nothing runs until subscription, and every subscription
     * requests a fresh token.
     */
    override fun getToken(): Single<String> =
        Single.create { emitter ->
            SLog.v(TAG, "[getToken] no args")
            // The success and failure listeners turn the task's outcome into the emitter's success
            // or error.
            val task = RuStorePushClient.getToken()
                .addOnSuccessListener { token ->
                    SLog.v(TAG, "[getToken] succeed: %s", token)
                    emitter.onSuccess(token)
                }
                .addOnFailureListener { throwable ->
                    SLog.e(TAG, "[getToken] failed: %s", throwable)
                    emitter.onError(throwable)
                }
            // Disposing the subscriber calls cancel on the pending SDK task.
            emitter.setCancellable { task.cancel() }
        }

    /**
     * Same deferred pattern as getToken: nothing runs until subscription, and each subscription
     * issues its own delete request.
     */
    override fun deleteToken(): Completable = Completable.create { emitter ->
        SLog.v(TAG, "[deleteToken] no args")
        val task = RuStorePushClient.deleteToken()
            .addOnSuccessListener {
                SLog.v(TAG, "[deleteToken] completed")
                emitter.onComplete()
            }
            .addOnFailureListener { throwable ->
                SLog.e(TAG, "[deleteToken] failed: %s", throwable)
                emitter.onError(throwable)
            }
        emitter.setCancellable { task.cancel() }
    }
}
