/*
 * Serves documentation links by passing both getLinks variants, the general one and the per-device
 * one, unchanged to the internal docs service.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetDocsService
import ru.bravania.lib.slnet.model.docs.Links

internal class SlnetDocsServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetDocsService
) : SlnetDocsService {

    override fun getLinks(): Single<Links> {
        return delegate.getLinks()
    }

    override fun getLinks(deviceId: Long): Single<Links> {
        return delegate.getLinks(deviceId)
    }
}
