/*
 * Renders a multi-select preference row into the compound layout and passes row taps to the
 * listener along with the item that was bound last. A tap that comes before the first bind finds
 * item null and is ignored.
 */
package ru.bravania.app.feature.xmlsettings.groups

import androidx.core.view.isVisible

import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCompoundBinding
import ru.bravania.lib.log.SLog

class MultiSelectViewHolder(
    val binding: PreferenceItemCompoundBinding,
    val listener: PreferenceListener?
) : FieldsViewHolder(binding.root) {

    private var item: ItemPreferenceUI? = null

    init {
        // The listener is set here, before any bind. setOnClickListener makes the view clickable,
        // and bind then sets clickability from the item's enabled flag, so bind's setting wins.
        itemView.setOnClickListener {
            val item = this.item ?: return@setOnClickListener
            listener?.onItemClick(item)
        }
    }

    override fun bind(item: ItemPreferenceUI) {
        SLog.d("XmlGroupsAdapter", "[bind] MultiSelectViewHolder.item = %s", item)
        this.item = item
        // The adapter pairs this holder only with MultiSelectItem through view type 4, so any
        // other subtype here means the two disagree.
        if (item is MultiSelectItem) {
            binding.apply {
                title.text = item.title
                summary.text = item.summary.mapToString(summary.context)
                summary.isVisible = item.summary.isNotBlank()

                selectedPane.isVisible = item.modified

                val alpha = item.getAlpha()
                title.alpha = alpha
                summary.alpha = alpha

                root.isClickable = item.enabled
                val userString = user.context.getUserString(item.users)
                user.isVisible = userString.isNotBlank()
                user.text = userString
            }
        } else throw IllegalStateException("invalid bind")
    }
}
