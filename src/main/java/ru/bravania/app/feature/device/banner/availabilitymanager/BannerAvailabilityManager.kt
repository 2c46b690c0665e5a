/*
 * Describes one banner source: its type, its priority and a stream of whether it should show.
 */
package ru.bravania.app.feature.device.banner.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.feature.device.banner.model.BannerType

interface BannerAvailabilityManager {

    val type: BannerType
    val priority: Int
    val available: Flowable<Boolean>
}
