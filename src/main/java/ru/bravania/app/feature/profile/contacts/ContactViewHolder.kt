/*
 * Binds one contact row; its overflow icon opens a popup whose items depend on the bound contact,
 * and the picked item is passed to the listener with the row's position and contact.
 */
package ru.bravania.app.feature.profile.contacts

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.ItemAdapterContactBinding

class ContactViewHolder(
    private val binding: ItemAdapterContactBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Set by bind; while null, clicks on the icon do nothing.
   */
  private var item: ItemContact? = null

  init {
    binding.moreIcon.setOnClickListener { anchor ->
      item?.let {
        val popupMenu = PopupMenu(itemView.context, anchor).apply {
          inflate(R.menu.menu_profile_contacts_item)
          menu.apply {
            // Accept appears only for unconfirmed contacts; exactly one of the two delete actions
            // shows, chosen by isAuthContact.
            findItem(R.id.action_accept).isVisible = !it.confirmed
            findItem(R.id.action_delete).isVisible = !it.isAuthContact
            findItem(R.id.action_delete_secure).isVisible = it.isAuthContact
          }
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
          listener?.onItemClick(adapterPosition, menuItem, it)
          return@setOnMenuItemClickListener true
        }
        popupMenu.show()
      }
    }
  }

  fun bind(item: ItemContact) {
    this.item = item
    binding.item = item
  }
}
