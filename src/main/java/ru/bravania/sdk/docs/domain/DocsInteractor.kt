/*
 * Domain-level access to the support links, optionally scoped to one device.
 */
package ru.bravania.sdk.docs.domain

import io.reactivex.Single
import ru.bravania.sdk.docs.domain.model.Link

interface DocsInteractor {
    fun getLinks(deviceId: Long?): Single<List<Link>>
}
