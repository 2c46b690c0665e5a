package ru.bravania.app.feature.deviceinfo

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Adapter for an exposed drop-down menu (AutoCompleteTextView). Its filter always answers with
 * every item, so the list stays complete after a value is chosen and the text is set.
 */
class FilterlessArrayAdapter(
    context: Context,
    resource: Int,
    private val items: Array<String>
) : ArrayAdapter<String>(context, resource, items) {

    private val filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = items
                count = items.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter
}
