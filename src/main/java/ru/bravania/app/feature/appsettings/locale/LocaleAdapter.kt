/*
 * Binds language rows to list item views and marks as checked each row whose code equals the
 * current language. selectLanguage replaces that code and rebinds the rows, so the checked radio
 * button follows the user's choice.
 */
package ru.bravania.app.feature.appsettings.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.appsettings.R

internal class LocaleAdapter(
    private val listener: LocListener?,
    private val items: ArrayList<ItemLocale>,
    private var language: String
) : RecyclerView.Adapter<LocaleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        return LocaleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_locale_item, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(items[position], language)
    }

    override fun getItemCount() = items.size

    private fun getItem(position: Int) = if (position in items.indices) items[position] else null

    /**
     * Uses the item's id as its stable id, and an out-of-range position gives -1.
     */
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: -1L

    fun selectLanguage(lang: String) {
        language = lang

        // Rebinds every row because both the previously checked row and the newly chosen one must
        // redraw.
        notifyDataSetChanged()
    }
}
