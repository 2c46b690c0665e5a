/*
 * Exposes vin values as a Flowable stream of Vin.
 */
package ru.bravania.sdk.common.bluetooth

import io.reactivex.Flowable

interface VinManager {
    val vin: Flowable<Vin>
}
