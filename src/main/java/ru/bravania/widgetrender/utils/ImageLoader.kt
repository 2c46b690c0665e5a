/*
 * Contract for loading an image URI into a Bitmap at a requested size.
 */
package ru.bravania.widgetrender.utils

import android.graphics.Bitmap
import io.reactivex.Single

interface ImageLoader {
    fun loadImageAsBitmap(imageUri: String, size: Int): Single<Bitmap>
}
