/*
 * Shows ItemUrl entries in a RecyclerView and takes new lists through BindableAdapter.setData, so
 * a data-binding adapter can feed it. Each list goes to ListAdapter.submitList, which diffs it
 * against the current list with FeedbackAttachBrowserDiffUtil. Rows are inflated from
 * adapter_attach_browser_item and filled by FeedbackAttachBrowserViewHolder.bind.
 */
package ru.bravania.app.feature.feedback.attachbrowser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.attachbrowser.model.ItemUrl
import ru.bravania.app.feature.feedback.databinding.AdapterAttachBrowserItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class FeedbackAttachBrowserAdapter :
		ListAdapter<ItemUrl, FeedbackAttachBrowserViewHolder>(FeedbackAttachBrowserDiffUtil()), BindableAdapter<List<ItemUrl>> {

	override fun setData(data: List<ItemUrl>) {
		submitList(data)
	}

	/**
	 * Passes attachToRoot as false because RecyclerView adds the row view to the parent itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackAttachBrowserViewHolder {
		val binding = DataBindingUtil.inflate<AdapterAttachBrowserItemBinding>(
				LayoutInflater.from(parent.context),
				R.layout.adapter_attach_browser_item, parent, false
		)
		return FeedbackAttachBrowserViewHolder(binding)
	}

	override fun onBindViewHolder(holder: FeedbackAttachBrowserViewHolder, position: Int) {
		val url = getItem(position)
		holder.bind(url)
	}

}
