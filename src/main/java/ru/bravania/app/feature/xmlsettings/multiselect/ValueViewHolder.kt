/*
 * List row holder that each row type implements to draw one ItemFieldUI.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ItemFieldUI)
}
