/*
 * Draws a group entry of the settings list into a preference row, showing its title, a pane that
 * is visible only when the item is modified, and a user label. A tap on the row sends the last
 * bound item to the optional listener.
 */
package ru.bravania.app.feature.xmlsettings.forms

import androidx.core.view.isVisible
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBinding

class GroupViewHolder(
        val binding: PreferenceItemBinding,
        val listener: SettingsListener?
) : SettingsViewHolder(binding.root) {

    /**
     * Stays null until bind runs, so a tap before the first bind does nothing.
     */
    private var item: ItemSettingsUI? = null

    init {
        itemView.setOnClickListener {
            val item = this.item
            if (item != null) {
                listener?.onItemClick(item)
            }
        }
    }

    override fun bind(item: ItemSettingsUI) {
        this.item = item
        // Only GroupItem is accepted here, and any other item type throws.
        if (item !is GroupItem) {
            throw IllegalStateException("invalid bind")
        }
        binding.title.setText(item.title)
        binding.selectedPane.isVisible = item.modified

        val user = getUserString(item.users)
        binding.user.isVisible = user.isNotBlank()
        binding.user.setText(user)
    }

    // Any user in the list means no specific user label is shown
    private fun getUserString(users: List<User>): String {
        // For [INSTALL] this gives the installer label, while [INSTALL, ANY] gives an empty
        // string. Other users map to "" but are still joined with spaces, so the result can be
        // whitespace only, which isNotBlank then hides.
        return users.map {
            when (it) {
                User.INSTALL -> binding.user.context.getString(R.string.user_installer)
                // This return exits getUserString itself, not just the map lambda, because map is
                // inline.
                User.ANY -> return ""
                else -> ""
            }
        }.joinToString(" ")
    }

}
