/*
 * Source of domain links, optionally scoped to one device id.
 */
package ru.bravania.sdk.docs.domain

import io.reactivex.Single
import ru.bravania.sdk.docs.domain.model.Link

interface DocsRepository {
    fun getLinks(deviceId: Long?): Single<List<Link>>
}
