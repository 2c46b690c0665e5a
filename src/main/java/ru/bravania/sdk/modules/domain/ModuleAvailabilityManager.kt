/*
 * A Flowable of booleans telling whether some module is available.
 */
package ru.bravania.sdk.modules.domain

import io.reactivex.Flowable

interface ModuleAvailabilityManager {
    val available: Flowable<Boolean>
}
