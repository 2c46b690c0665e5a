/*
 * Backs a grid of image attachment thumbnails on the compose screen. setItems replaces the list
 * and redraws the grid, and getView inflates a new cell or reuses an old one. Each cell's
 * ViewHolder keeps the attachment it currently shows, so a tap on its cancel icon reports that
 * attachment to the listener. The listener then decides whether to call setItems again without it.
 */
package ru.bravania.app.feature.feedback.compose.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import ru.bravania.app.feature.feedback.R
import ru.bravania.app.feature.feedback.model.ImageAttachment

class FeedbackComposeAdapter(private val listener: FeedbackComposeAdapterListener) : BaseAdapter() {

	private val items: MutableList<ImageAttachment> = mutableListOf()

	/**
	 * Copies the given elements, so later changes to newItems don't show until the next call.
	 */
	fun setItems(newItems: List<ImageAttachment>) {
		items.clear()
		items.addAll(newItems)
		notifyDataSetChanged()
	}

	/**
	 * Ids are positions, so they shift when items are removed.
	 */
	override fun getItemId(position: Int): Long {
		return position.toLong()
	}

	override fun getItem(position: Int): Any {
		return items[position]
	}

	override fun getCount(): Int {
		return items.size
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		var view: View
		val holder: ViewHolder
		val item: ImageAttachment = getItem(position) as ImageAttachment
		if (convertView == null) {
			holder = ViewHolder()
			// parent must be non-null here, because the new cell needs its context.
			view = LayoutInflater.from(parent!!.context).inflate(R.layout.gridview_item, parent, false)
			holder.picture = view.findViewById(R.id.feedback_compose_picture_thumb)
			holder.root = view.findViewById(R.id.feedback_compose_picture)
			holder.pictureCancel = view.findViewById<ImageView>(R.id.feedback_compose_picture_cancel)?.apply {
				setOnClickListener(holder)
			}
			view.tag = holder
		} else {
			view = convertView
			holder = view.tag as ViewHolder
		}
		holder.init(item)
		holder.picture?.setImageRequest(item.image)
		return view
	}

	inner class ViewHolder : View.OnClickListener {
		var root: FrameLayout? = null
		var picture: SimpleDraweeView? = null
		var pictureCancel: ImageView? = null
		private var item: ImageAttachment? = null

		override fun onClick(v: View) {
			item?.let {
				listener.onRemoveImage(it)
			}
		}

		fun init(item: ImageAttachment) {
			this.item = item
		}
	}
}
