/*
 * Puts one menu string into an item_popup row and makes a click anywhere on the row call the
 * listener.
 */
package ru.bravania.app.feature.news

import ru.bravania.app.feature.news.databinding.ItemPopupBinding

class PopUpMenuHolder(
        private val binding: ItemPopupBinding,
        private val listener: NewsPopUpListener
) {
    fun bind(item: String) {
        with (binding) {
            tvPopup.text = item
            // The listener is set on the root, not on the text view, so the whole row is
            // clickable.
            binding.root.setOnClickListener {
                listener.onNewsPopUpItemClick()
            }
        }
    }
}
