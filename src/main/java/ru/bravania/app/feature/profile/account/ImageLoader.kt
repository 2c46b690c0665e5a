/*
 * Contract for fetching an image by URI as raw bytes and for clearing cached images.
 */
package ru.bravania.app.feature.profile.account

import io.reactivex.Completable
import io.reactivex.Single

interface ImageLoader {

	fun loadImageAsByteArray(imageUri: String, size: Int): Single<ByteArray>

	fun clearCache(): Completable
}
