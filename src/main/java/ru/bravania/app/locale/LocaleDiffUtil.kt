package ru.bravania.app.locale

import androidx.recyclerview.widget.DiffUtil

class LocaleDiffUtil : DiffUtil.ItemCallback<ItemLocale>() {

    /**
     * Rows are matched by id alone.
     */
    override fun areItemsTheSame(oldItem: ItemLocale, newItem: ItemLocale) =
        oldItem.id == newItem.id

    /**
     * Data class equality compares title, language and the checked mark.
     */
    override fun areContentsTheSame(oldItem: ItemLocale, newItem: ItemLocale) =
        oldItem == newItem

    /**
     * A changed row always gets this payload and is fully rebound.
     */
    override fun getChangePayload(oldItem: ItemLocale, newItem: ItemLocale): Any =
        LocaleChangePayload.None
}
