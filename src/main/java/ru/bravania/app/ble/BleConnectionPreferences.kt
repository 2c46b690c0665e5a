/*
 * Reactive contract for reading and saving whether connection recovery is enabled.
 */
package ru.bravania.app.ble

import io.reactivex.Completable
import io.reactivex.Single

interface BleConnectionPreferences {
    fun isConnectionRecoveryEnabled(): Single<Boolean>

    fun setConnectionRecoveryEnabled(enabled: Boolean): Completable
}
