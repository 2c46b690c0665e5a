/*
 * Refuses both link lookups in demo mode; neither overload touches the data holder.
 */
package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single

import javax.inject.Inject

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.internal.SlnetDocsService
import ru.bravania.lib.slnet.model.docs.Links

class SlnetDocsServiceDemo @Inject constructor(
        private val dataHolder: SlnetDataHolder
) : SlnetDocsService {

    /**
     * The throw happens at call time, before any Single exists, so callers see the exception
     * synchronously rather than through onError.
     */
    override fun getLinks(): Single<Links> {
        throw SlnetDemoException("SlnetDocsServiceDemo.getLinks not supported")
    }

    override fun getLinks(deviceId: Long): Single<Links> {
        throw SlnetDemoException("SlnetDocsServiceDemo.getLinks not supported")
    }
}
