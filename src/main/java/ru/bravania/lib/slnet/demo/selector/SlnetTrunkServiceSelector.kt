/*
 * Picks the demo or the original trunk link service for generating, reading and deleting a
 * device's link, based on provider.isDemoEnabled read at each call. Because every call is routed
 * separately, a generateLink made in demo mode and a later deleteLink made after demo mode is
 * turned off reach different services.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetTrunkService
import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse

/**
 * Селектор методов [SlnetTrunkService],
 * использует demo-реализацию, если демо-режим включён
 */
class SlnetTrunkServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetTrunkService,
    private val demo: SlnetTrunkService
) : SlnetTrunkService {

    override fun generateLink(deviceId: Long, trunkLinkRequest: TrunkLinkRequest): Single<TrunkLinkResponse> {
        return if (provider.isDemoEnabled) {
            demo.generateLink(deviceId, trunkLinkRequest)
        } else {
            origin.generateLink(deviceId, trunkLinkRequest)
        }
    }

    override fun getExistingLink(deviceId: Long): Single<TrunkLinkResponse> {
        return if (provider.isDemoEnabled) {
            demo.getExistingLink(deviceId)
        } else {
            origin.getExistingLink(deviceId)
        }
    }

    /**
     * Returns the delegate's Completable without adding any handling.
     */
    override fun deleteLink(deviceId: Long): Completable {
        return if (provider.isDemoEnabled) {
            demo.deleteLink(deviceId)
        } else {
            origin.deleteLink(deviceId)
        }
    }
}
