/*
 * VinManager stub whose stream never emits, completes or errors.
 */
package ru.bravania.sdk.common.bluetooth

import io.reactivex.Flowable

object VinManagerDummy : VinManager {
    override val vin: Flowable<Vin>
        get() = Flowable.never()
}
