/*
 * Adapts Firebase Cloud Messaging token fetching and deletion to RxJava, reporting FIREBASE as its
 * provider. Each method wraps one Firebase task in an Rx create block. The task's completion
 * listener passes its result or failure to the emitter, so every subscription issues a new
 * Firebase call.
 */
package ru.bravania.pushkit.firebase.data

import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.domain.PushKit
import ru.bravania.pushkit.domain.model.PushKitProviderName

private const val TAG = "FirebasePushKit"

class FirebasePushKit : PushKit {

    override fun getProviderName(): PushKitProviderName = PushKitProviderName.FIREBASE

    override fun getToken(): Single<String> {
        return Single.create { emitter ->
            SLog.v(TAG, "[getToken] no args")
            Firebase.messaging.token.addOnCompleteListener { task ->
                when {
                    // Success is checked first, then cancellation, then any stored exception; a
                    // task matching none of these still ends in an error rather than a value.
                    task.isSuccessful -> emitter.onSuccess(task.result)
                    task.isCanceled -> emitter.onError(IllegalStateException("Result was cancelled"))
                    task.exception != null -> emitter.onError(task.exception!!)
                    else -> emitter.onError(IllegalStateException("Result has no error: ${task.result}"))
                }
            }
        }
    }

    override fun deleteToken(): Completable {
        // create defers the call until subscription, not until deleteToken() is invoked.
        return Completable.create { emitter ->
            Firebase.messaging.deleteToken().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    emitter.onError(task.exception ?: IllegalStateException("Token deletion was not successful"))
                }
            }
        }
    }
}
