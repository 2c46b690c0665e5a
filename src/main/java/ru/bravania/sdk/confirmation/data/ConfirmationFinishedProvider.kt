/*
 * Read side of the finished stream, which exposes finished session ids as a Flowable.
 */
package ru.bravania.sdk.confirmation.data

import io.reactivex.Flowable

interface ConfirmationFinishedProvider {
    val finished: Flowable<String>
}
