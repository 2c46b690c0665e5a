/*
 * Data binding adapters for a command row. The drag icon is a lock for fixed-position commands and
 * a drag handle otherwise. The command image loads from the item's icon URL, with its drawable
 * resource as the placeholder and the failure image.
 */
package ru.bravania.app.feature.device.commands

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import ru.bravania.app.feature.device.R

@BindingAdapter("dragIcon")
internal fun setDragIcon(view: ImageView, item: ItemCmd) {
    view.setImageResource(if (item.hasFixedPosition) R.drawable.ic_baseline_lock_24 else ru.bravania.app.R.drawable.ic_drag_handle_white_24dp)
}

@BindingAdapter("setImages")
internal fun setImages(view: SimpleDraweeView, item: ItemCmd) {
    view.hierarchy.setFailureImage(item.drawableResId)
    view.hierarchy.setPlaceholderImage(item.drawableResId)
    view.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.iconUrl)).build())
}
