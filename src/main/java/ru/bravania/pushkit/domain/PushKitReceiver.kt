/*
 * Process-wide relay that pushes each fired message into a hot subject and exposes it as a
 * buffered Flowable. Messages fired before a subscriber attaches are not replayed to it.
 */
package ru.bravania.pushkit.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import ru.bravania.lib.log.SLog
import ru.bravania.pushkit.domain.model.PushMessage

private const val TAG = "PushKitReceiver"

object PushKitReceiver {

    private val pushSubject: PublishSubject<PushMessage> = PublishSubject.create()
    val pushMessage: Flowable<PushMessage> =
        pushSubject.toFlowable(BackpressureStrategy.BUFFER)

    fun fire(message: PushMessage) {
        SLog.v(TAG, "[fire] message: %s", message)
        pushSubject.onNext(message)
    }

}
