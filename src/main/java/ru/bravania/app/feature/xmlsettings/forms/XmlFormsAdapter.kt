/*
 * Shows ItemSettingsUI rows in a RecyclerView, using ListAdapter so each submitted list is diffed
 * with XmlFormsDiffUtil. Lists arrive through setData. getItemViewType maps each row class to a
 * type code, onCreateViewHolder inflates the matching data-binding layout and holder, and
 * onBindViewHolder hands the row to that holder's bind. The form and group holders share the
 * listener given here, which receives their clicks.
 */
package ru.bravania.app.feature.xmlsettings.forms

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceCategoryItemBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

private const val TAG = "XmlFormsAdapter"

/**
 * View type codes: getItemViewType and onCreateViewHolder must use the same mapping, or a holder's
 * bind throws on the wrong row type.
 */
private const val TYPE_GROUP = 0x01

private const val TYPE_FORM = 0x02

private const val TYPE_SECTION = 0x03

class XmlFormsAdapter(
    private val listener: SettingsListener
) : ListAdapter<ItemSettingsUI, SettingsViewHolder>(XmlFormsDiffUtil()),
    BindableAdapter<List<ItemSettingsUI>> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_SECTION -> {
                val binding: PreferenceCategoryBinding =
                    DataBindingUtil.inflate(inflater, R.layout.preference_category, parent, false)
                FormSectionViewHolder(binding)
            }
            TYPE_FORM -> {
                val binding: PreferenceCategoryItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.preference_category_item, parent, false)
                FormViewHolder(binding, listener)
            }
            TYPE_GROUP -> {
                val binding: PreferenceItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.preference_item, parent, false)
                GroupWrapperViewHolder(binding, listener)
            }
            else -> error("invalid view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because ItemSettingsUI is sealed, so a new subclass stops this
        // when from compiling until it is given a type code.
        return when (currentList[position]) {
            is GroupWrapperItem -> TYPE_GROUP
            is FormItem -> TYPE_FORM
            is FormSectionItem -> TYPE_SECTION
        }
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val ui = currentList[position]
        holder.bind(ui)
    }

    override fun setData(data: List<ItemSettingsUI>) {
        // ListAdapter diffs off the main thread and only then replaces currentList, so the
        // positions used above always follow the last applied list.
        submitList(data)
    }

    /**
     * Ids must be numeric text: an id of "42" gives 42, while a non-numeric id throws
     * NumberFormatException.
     */
    override fun getItemId(position: Int) = getItem(position).id.toLong()
}
