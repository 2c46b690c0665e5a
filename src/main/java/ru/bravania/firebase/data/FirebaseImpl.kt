/*
 * Wraps the Firebase instance ID task API in Rx types. getToken turns the asynchronous completion
 * listener into a Single, and deleteToken runs the instance ID deletion inside a Completable.
 */
package ru.bravania.firebase.data

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.firebase.domain.Firebase
import ru.bravania.lib.log.SLog

internal class FirebaseImpl : Firebase {

    override fun getToken(): Single<String> {
        return Single.create<String> { emitter ->
            SLog.v(TAG, "[getToken] no args")

            FirebaseInstanceId.getInstance().run {
                instanceId.addOnCompleteListener {
                    if (it.isSuccessful) {
                        // Keeping the cast to String? lets a missing token reach the error branch
                        // below instead of failing on a platform type.
                        @Suppress("USELESS_CAST") val token = (it.result?.token as String?)
                        if (token != null) {
                            emitter.onSuccess(token)
                        } else {
                            emitter.onError(NullPointerException("Result has no token: ${it.result}"))
                        }
                    } else {
                        // Checks run in this order: cancellation first, then the task's own
                        // exception, else a generic error, so every completion ends the Single.
                        when {
                            it.isCanceled -> emitter.onError(IllegalStateException("Result was cancelled"))
                            it.exception != null -> emitter.onError(it.exception!!)
                            else -> emitter.onError(IllegalStateException("Result has no error: ${it.result}"))
                        }
                    }
                }
            }
        }
    }

    override fun deleteToken(): Completable {
        // deleteInstanceId blocks, so the subscribing scheduler decides which thread waits on it.
        return Completable.fromAction { FirebaseInstanceId.getInstance().deleteInstanceId() }
    }
}

private const val TAG = "Firebase"
