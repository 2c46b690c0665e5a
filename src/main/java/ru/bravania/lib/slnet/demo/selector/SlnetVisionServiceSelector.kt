/*
 * Forwards gallery requests for a vision id to the demo service when provider.isDemoEnabled is
 * true and to origin otherwise, passing the request unchanged.
 */
package ru.bravania.lib.slnet.demo.selector

import io.reactivex.Single
import ru.bravania.lib.slnet.internal.SlnetVisionService
import ru.bravania.lib.slnet.demo.DemoProvider
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

class SlnetVisionServiceSelector(
    private val provider: DemoProvider,
    private val origin: SlnetVisionService,
    private val demo: SlnetVisionService
) : SlnetVisionService {

    override fun getGalleryItems(
        visionId: Long,
        request: VisionGalleryRequest
    ): Single<VisionGalleryDataResponse> {
        // The flag is read on each call, so the mode in effect when getGalleryItems runs decides
        // which service builds the Single.
        return if (provider.isDemoEnabled) {
            demo.getGalleryItems(visionId, request)
        } else {
            origin.getGalleryItems(visionId, request)
        }
    }
}
