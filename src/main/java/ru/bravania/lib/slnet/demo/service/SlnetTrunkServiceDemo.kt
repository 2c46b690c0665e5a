/*
 * Stands in for the trunk-link service in demo mode, where no trunk operation is available. Each
 * of the three methods throws SlnetDemoException directly from the call instead of returning a
 * failing Single or Completable.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetTrunkService
import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse

/**
 * Демо реализация [SlnetTrunkService]
 */
public class SlnetTrunkServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetTrunkService {

    /**
     * The throw happens as soon as generateLink is invoked, so callers get the exception before
     * any subscription or onError handler exists.
     */
    override fun generateLink(deviceId: Long, trunkLinkRequest: TrunkLinkRequest): Single<TrunkLinkResponse> =
        throw SlnetDemoException("SlnetTrunkService.generateLink not supported")

    override fun getExistingLink(deviceId: Long): Single<TrunkLinkResponse> {
        throw SlnetDemoException("SlnetTrunkService.getExistingLink not supported")
    }

    /**
     * Same eager throw, so no Completable is ever built.
     */
    override fun deleteLink(deviceId: Long): Completable =
        throw SlnetDemoException("SlnetTrunkService.deleteLink not supported")
}
