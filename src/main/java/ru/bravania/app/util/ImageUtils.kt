package ru.bravania.app.util

import androidx.annotation.Px
import com.facebook.imagepipeline.request.ImageRequest
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * Resizing produces Fresco ImageRequest objects, not decoded bitmaps; only getFileFromImageRequest
 * writes pixels to a file.
 */
interface ImageUtils {
    fun getCacheSize(): Long

    fun clearCache(): Completable

    /**
     * @return [Single] of new resized [ImageRequest] from input [uriString].
     */
    fun resizeFile(
        uriString: String,
        @Px newFileSize: Long
    ): Single<ImageRequest>

    /**
     * @return [Single] of resized [ImageRequest] list from input [uris].
     */
    fun resizeFiles(
        uris: List<String>,
        @Px newFileSize: Long
    ): Single<List<ImageRequest>>

    /**
     * @return [Single] of resized [File] from input [imageRequest].
     */
    fun getFileFromImageRequest(
        imageRequest: ImageRequest,
        externalFilesDir: File
    ): Single<File>

}
