/*
 * Contract for fetching an image at a requested size as raw bytes, delivered through a Single.
 */
package ru.bravania.app.onboarding

import io.reactivex.Single

interface ImageLoader {
    fun loadImageAsByteArray(url: String, width: Int, height: Int): Single<ByteArray>
}
