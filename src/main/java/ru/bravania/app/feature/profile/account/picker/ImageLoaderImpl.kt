/*
 * Loads an image by URI through Fresco's pipeline, decoded, auto-rotated and resized to a square
 * bound, and returns it as a single byte array. It can also clear Fresco's caches on demand. The
 * fetch is started when the method is called. Bytes arrive later through DataSubscriber on this
 * loader's single-thread executor once the Single is subscribed.
 */
package ru.bravania.app.feature.profile.account.picker

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.bravania.app.feature.profile.account.ImageLoader

class ImageLoaderImpl : ImageLoader {

    /**
     * One lazily created thread delivers results for every load made by this instance, so the
     * callbacks never run at the same time.
     */
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun loadImageAsByteArray(imageUri: String, size: Int): Single<ByteArray> {
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUri))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder()
                        .build())
                .setRotationOptions(RotationOptions.autoRotate())
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(false)
                .setResizeOptions(ResizeOptions(size, size))
                .build()
        // The fetch begins here, before any subscription, and this loader is passed as the caller
        // context.
        val source = Fresco.getImagePipeline().fetchDecodedImage(request, this)

        return Single.fromObservable(
                ObservableSource<ByteArray> {
                    // Disposing the subscriber closes the data source.
                    it.onSubscribe(Disposables.fromAction { source.close() })
                    source.subscribe(DataSubscriber(it), executor)
                }
        )
    }

    override fun clearCache(): Completable {
        return Completable.fromAction {
            Fresco.getImagePipeline().clearCaches()
        }
    }
}
