/*
 * Wraps the Fresco image pipeline in RxJava types for reading the cache size, clearing the cache,
 * building resize requests and fetching a decoded image into a file. The resize methods only build
 * ImageRequest objects, and they do so when the Single is subscribed. getFileFromImageRequest then
 * runs such a request through the pipeline and hands the results to a DataSubscriber on one
 * background thread.
 */
package ru.bravania.app.util

import android.net.Uri
import androidx.annotation.Px
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Single
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageUtilsImpl() : ImageUtils {
    /**
     * This single thread is created on the first fetch, so the DataSubscriber callbacks of all
     * fetches run one after another.
     */
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun getCacheSize(): Long {
        // A negative reported size means the size is not yet known, and it counts as 0.
        return Fresco.getImagePipeline().usedDiskCacheSize.coerceAtLeast(0)
    }

    override fun resizeFile(uriString: String, @Px newFileSize: Long): Single<ImageRequest> {
        return Single.fromCallable {
            buildImageRequest(uriString, newFileSize)
        }
    }

    override fun resizeFiles(uris: List<String>, @Px newFileSize: Long): Single<List<ImageRequest>> {
        return Single.fromCallable {
            uris.map {
                buildImageRequest(it, newFileSize)
            }
        }
    }

    /**
     * Every request autorotates the image and permits a full fetch. Both sides are capped at 1024
     * px, and size goes in as the ResizeOptions max bitmap size, so 2048 becomes 2048f.
     */
    private fun buildImageRequest(uri: String, size: Long): ImageRequest {
        return ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(uri))
            .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
            .setRotationOptions(RotationOptions.autoRotate())
            .setLocalThumbnailPreviewsEnabled(true)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
            .setProgressiveRenderingEnabled(false)
            // Maximum width and height of the resized image
            .setResizeOptions(ResizeOptions(1024, 1024, size.toFloat()))
            .build()
    }

    override fun getFileFromImageRequest(imageRequest: ImageRequest, externalFilesDir: File): Single<File> {
        return Single.fromObservable(
            ObservableSource<File> { observer ->
                val closeableImageDataSource: DataSource<CloseableReference<CloseableImage>> =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this)
                // The ImageUtilsImpl instance is the caller context. DataSubscriber gets the
                // observer, the source file name without its extension and the target directory.
                // Single.fromObservable fails unless exactly one File is emitted before
                // completion.
                closeableImageDataSource.subscribe(
                    DataSubscriber(observer, imageRequest.sourceFile.nameWithoutExtension, externalFilesDir),
                    executor
                )
            }
        )
    }

    override fun clearCache(): Completable {
        return Completable.fromAction { Fresco.getImagePipeline().clearCaches() }
    }
}
