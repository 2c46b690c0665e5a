/*
 * Loads an image through Fresco's image pipeline as a decoded Bitmap and exposes it as an Rx
 * Single. DataSubscriber turns the pipeline's callbacks into the Single's result.
 */
package ru.bravania.widgetrender.utils

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Single
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoaderImpl : ImageLoader {

    /**
     * One background thread, created on the first load, delivers every DataSubscriber callback, so
     * results arrive one at a time.
     */
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun loadImageAsBitmap(imageUri: String, size: Int): Single<Bitmap> {
        // The request allows fetching from any level up to the network, rotates by image metadata
        // and downsamples toward a size-by-size box.
        val request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(imageUri))
            .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
            .setRotationOptions(RotationOptions.autoRotate())
            .setLocalThumbnailPreviewsEnabled(true)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .setProgressiveRenderingEnabled(false)
            .setResizeOptions(ResizeOptions(size, size))
            .build()

        // The fetch starts here, when the method is called, not when the Single is subscribed.
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this)

        // Single.fromObservable succeeds with the bitmap when onNext is followed by onComplete,
        // and fails on onError.
        return Single.fromObservable<Bitmap> { observer ->
            dataSource.subscribe(DataSubscriber(observer, imageUri), executor)
        }
    }
}
