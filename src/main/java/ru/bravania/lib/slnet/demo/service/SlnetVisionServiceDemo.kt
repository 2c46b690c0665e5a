package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.internal.SlnetVisionService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

public class SlnetVisionServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetVisionService {

    /**
     * The demo has no gallery: SlnetDemoException comes through onError, as a failed request's would.
     */
    override fun getGalleryItems(visionId: Long, request: VisionGalleryRequest): Single<VisionGalleryDataResponse> {
        // Single.error builds the failure without throwing, so calling the method is harmless and
        // the error appears only for subscribers.
        return Single.error(SlnetDemoException("SlnetVisionService.getGalleryItems not supported"))
    }
}
