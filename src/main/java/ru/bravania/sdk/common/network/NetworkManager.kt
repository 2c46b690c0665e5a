/*
 * Contract for reading connectivity once or as a stream of changes.
 */
package ru.bravania.sdk.common.network

import io.reactivex.Flowable

interface NetworkManager {
    fun observeNetwork(): Flowable<Boolean>
    fun isConnected(): Boolean
}
