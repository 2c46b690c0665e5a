/*
 * Shows a preview list of command items. Each row is inflated from the given layout and shows the
 * item's name, with a call or SMS icon chosen by the item's type.
 */
package ru.bravania.app.feature.emergencywidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import ru.bravania.app.feature.emergencywidget.model.CommandItem

class PreviewListAdapter(
    ctx: Context,
    private val itemResId: Int,
    items: List<CommandItem>
) : ArrayAdapter<CommandItem>(ctx, itemResId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call. convertView is not reused, and no parent is passed
        // to the inflater.
        val view = LayoutInflater.from(context).inflate(itemResId, null)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.text).text = item?.name


        // Every type other than CALL, and a null item, gets the SMS icon.
        if (item?.type == CommandItem.Type.CALL) {
            view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_call24dp)
        } else {
            view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ic_sms24dp)
        }

        return view
    }
}
