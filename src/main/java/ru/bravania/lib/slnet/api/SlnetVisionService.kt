/*
 * Fetches gallery items for one vision, chosen by visionId, with the query carried in a
 * VisionGalleryRequest and the result delivered as a Single.
 */
package ru.bravania.lib.slnet.api

import io.reactivex.Single
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

interface SlnetVisionService {

    fun getGalleryItems(
        visionId: Long,
        request: VisionGalleryRequest
    ): Single<VisionGalleryDataResponse>
}
