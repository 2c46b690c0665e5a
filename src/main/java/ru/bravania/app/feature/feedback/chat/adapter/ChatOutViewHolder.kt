/*
 * Binds one outgoing chat comment to its layout in the same way as the incoming holder. bind keeps
 * the comment, hands it to the binding, and then maps attachments 0 to 3 onto four image slots.
 * Each used slot is made visible, given the attachment's content URI, and wired to report taps to
 * the listener. The only difference is the outgoing layout binding type.
 */
package ru.bravania.app.feature.feedback.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.databinding.AdapterChatOutItemBinding
import ru.bravania.app.feature.feedback.model.ItemComment

class ChatOutViewHolder(
    private val binding: AdapterChatOutItemBinding,
    private val listener: FeedbackChatAttachmentListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemComment? = null

    fun bind(item: ItemComment) {
        this.item = item
        binding.item = item

        with(binding) {
            // An empty attachment list leaves all four slots gone, so no blank image space remains
            // in the bubble.
            if (item.attachments.isEmpty()) {
                commentImageFirst.visibility = View.GONE
                commentImageSecond.visibility = View.GONE
                commentImageThird.visibility = View.GONE
                commentImageFourth.visibility = View.GONE

            } else {
                // Reset runs before the loop because a recycled holder may still show images from
                // an earlier comment. A rebind with two attachments then shows exactly slots one
                // and two.
                commentImageFirst.visibility = View.GONE
                commentImageSecond.visibility = View.GONE
                commentImageThird.visibility = View.GONE
                commentImageFourth.visibility = View.GONE
                // Up to four attachments are shown, one per image slot
                item.attachments.forEachIndexed { index, attachment ->
                    when (index) {
                        0 -> {
                            commentImageFirst.visibility = View.VISIBLE
                            commentImageFirst.setImageURI(attachment.content)
                            // setOnClickListener replaces any previous handler on this view. A tap
                            // therefore always reports the attachment bound last, never one from
                            // an earlier comment.
                            commentImageFirst.setOnClickListener {
                                listener.onAttachmentClick(attachment)
                            }
                        }
                        1 -> {
                            commentImageSecond.visibility = View.VISIBLE
                            commentImageSecond.setImageURI(attachment.content)
                            commentImageSecond.setOnClickListener {
                                listener.onAttachmentClick(attachment)
                            }
                        }
                        2 -> {
                            commentImageThird.visibility = View.VISIBLE
                            commentImageThird.setImageURI(attachment.content)
                            commentImageThird.setOnClickListener {
                                listener.onAttachmentClick(attachment)
                            }
                        }
                        3 -> {
                            commentImageFourth.visibility = View.VISIBLE
                            commentImageFourth.setImageURI(attachment.content)
                            commentImageFourth.setOnClickListener {
                                listener.onAttachmentClick(attachment)
                            }
                        }
                    }
                }
            }

        }
    }
}
