/*
 * Exposes the public trunk link API by forwarding each call unchanged to the internal service of
 * the same simple name. It returns that service's Single or Completable as is.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetTrunkService
import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse

/**
 * The delegate is fully qualified because its simple name clashes with the implemented interface.
 */
internal class SlnetTrunkServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetTrunkService
) : SlnetTrunkService {

    override fun generateLink(deviceId: Long, trunkLinkRequest: TrunkLinkRequest): Single<TrunkLinkResponse> =
        delegate.generateLink(deviceId, trunkLinkRequest)

    override fun getExistingLink(deviceId: Long): Single<TrunkLinkResponse> =
        delegate.getExistingLink(deviceId)

    override fun deleteLink(deviceId: Long): Completable =
        delegate.deleteLink(deviceId)
}
