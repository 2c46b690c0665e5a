/*
 * Wraps an image pipeline ImageRequest so that an image attachment can be held as a data value.
 */
package ru.bravania.app.feature.feedback.model

import com.facebook.imagepipeline.request.ImageRequest

data class ImageAttachment(
    val image: ImageRequest
)
