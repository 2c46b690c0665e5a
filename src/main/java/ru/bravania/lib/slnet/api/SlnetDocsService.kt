package ru.bravania.lib.slnet.api

import io.reactivex.Single

import ru.bravania.lib.slnet.model.docs.Links

/**
 * Overloads: without a device id, links are resolved with the default auth.
 */
interface SlnetDocsService {

    /**
     * Gets list of links for devID and default auth
     */
    fun getLinks(): Single<Links>

    /**
     * Gets list of links for devID and pointed auth
     */
    fun getLinks(deviceId: Long
    ): Single<Links>

}
