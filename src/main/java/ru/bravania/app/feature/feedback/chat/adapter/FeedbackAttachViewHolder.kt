/*
 * Binds one image attachment into a grid cell. The cancel control reports that attachment to the
 * listener for removal, and the thumbnail is requested from the attachment's image.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.databinding.GridviewItemBinding
import ru.bravania.app.feature.feedback.model.ImageAttachment

class FeedbackAttachViewHolder(
    private val binding: GridviewItemBinding,
    private val listener: FeedbackAttachListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ImageAttachment) {

        with(binding) {

            // The handler is set on every bind, so a recycled cell removes its current attachment.
            feedbackComposePictureCancel.setOnClickListener {
                listener.onRemoveImage(item)
            }

            feedbackComposePictureThumb.setImageRequest(item.image)
        }
    }
}
