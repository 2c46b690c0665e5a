/*
 * Binds one ItemUrl to a row by loading its url into the image view, with a fallback icon picked
 * for failed loads.
 */
package ru.bravania.app.feature.feedback.attachbrowser.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl
import ru.bravania.app.feature.feedback.databinding.AdapterAttachBrowserItemBinding

class FeedbackAttachBrowserViewHolder(private val binding: AdapterAttachBrowserItemBinding): RecyclerView.ViewHolder(binding.root) {
	fun bind(item: ItemUrl) {
		val url = item.url
		val img = binding.feedbackViewAttachImage

		// Set before setImageURI so the load uses it; for example "a/logs.zip" gets
		// ic_text_snippet and "a/photo.jpg" gets ic_attachment_not_available.
		img.hierarchy
			.setFailureImage(if (url.contains("zip")) R.drawable.ic_text_snippet else R.drawable.ic_attachment_not_available)
		img.setImageURI(url)
	}
}
