/*
 * Exposes access-denied events as a Flowable that callers can subscribe to.
 */
package ru.bravania.lib.slnet.auth

import io.reactivex.Flowable

interface SlnetAccessEmitter {

    fun observeAccess(): Flowable<SlnetAccessDenied>
}
