/*
 * Forwards both getLinks overloads, with and without a device id, to the demo or the real
 * SlnetDocsService according to DemoProvider.isDemoEnabled at call time.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.internal.SlnetDocsService
import ru.bravania.lib.slnet.model.docs.Links

internal class SlnetDocsServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetDocsService,
    private val demo: SlnetDocsService
) : SlnetDocsService {

    override fun getLinks(): Single<Links> =
        if (provider.isDemoEnabled) demo.getLinks() else origin.getLinks()

    /**
     * The deviceId overload is routed on its own and checks the flag again.
     */
    override fun getLinks(deviceId: Long): Single<Links> =
        if (provider.isDemoEnabled) demo.getLinks(deviceId) else origin.getLinks(deviceId)
}
