package ru.bravania.lib.slnet.demo.service

import io.reactivex.Single
import javax.inject.Inject
import ru.bravania.lib.slnet.api.SlnetVisionService
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder
import ru.bravania.lib.slnet.exception.SlnetDemoException
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

public class SlnetVisionServiceDemo @Inject constructor(
    private val dataHolder: SlnetDataHolder
) : SlnetVisionService {

    /**
     * The block body throws at call time, so the caller gets SlnetDemoException directly and never
     * receives a Single to subscribe to.
     */
    override fun getGalleryItems(visionId: Long, request: VisionGalleryRequest): Single<VisionGalleryDataResponse> {
        throw SlnetDemoException("SlnetVisionService.getGalleryItems not supported")
    }
}
