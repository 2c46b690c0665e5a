/*
 * Declares one Retrofit endpoint that posts a VisionGalleryRequest for a device and returns its
 * gallery items. POST lets the request object travel as the body.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest

interface SlnetVisionService : SlnetService {

    @POST("v1/device/{id}/gallery")
    fun getGalleryItems(
        @Path("id") deviceId: Long,
        @Body request: VisionGalleryRequest
    ): Single<VisionGalleryDataResponse>

}
