package ru.bravania.lib.slnet.api

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.slnet.model.trunk.TrunkLinkRequest
import ru.bravania.lib.slnet.model.trunk.TrunkLinkResponse

/**
 * getExistingLink may return a response with null token and url when none exists or it has
 * expired. generateLink regenerates the token, and deleteLink removes it.
 */
interface SlnetTrunkService {

    /**
     * Gets older token and url (and QR-code)
     * if they exist and are not expired, or null otherwise.
     * @param deviceId
     */
    fun getExistingLink(deviceId: Long
    ): Single<TrunkLinkResponse>

    /**
     * Generates (or regenerates) token and url (and QR-code) for trunk access.
     * Only for trunk (not for user link clicked, but for user sends via to device to open trunk).
     * This link works only with real trunk!
     * @param deviceId
     * @param trunkLinkRequest
     */
    fun generateLink(deviceId: Long, trunkLinkRequest: TrunkLinkRequest
    ): Single<TrunkLinkResponse>

    /**
     * Deletes trunk token
     * @param deviceId
     */
    fun deleteLink(deviceId: Long
    ): Completable

}
