/*
 * Forwards gallery requests for a vision id directly to the internal service. It adds no
 * conversion or handling of its own.
 */
package ru.bravania.lib.slnet.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slnet.api.SlnetVisionService
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

internal class SlnetVisionServiceImpl(
    private val delegate: ru.bravania.lib.slnet.internal.SlnetVisionService
) : SlnetVisionService {

    /**
     * The delegate's Single is returned as is.
     */
    override fun getGalleryItems(
        visionId: Long,
        request: VisionGalleryRequest
    ): Single<VisionGalleryDataResponse> =
        delegate.getGalleryItems(visionId, request)
}
