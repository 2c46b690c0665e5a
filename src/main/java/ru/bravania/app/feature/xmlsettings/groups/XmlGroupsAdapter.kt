/*
 * Drives a RecyclerView of preference rows. setData unwraps a FieldsList into a fresh list for
 * ListAdapter, which diffs it against the previous list. getItemViewType maps each item subtype to
 * a number from 1 to 4, onCreateViewHolder turns that number into the matching holder, and each
 * holder binds its own item. The top-level helpers turn summaries, user lists and enabled flags
 * into the text and alpha that holders show.
 */
package ru.bravania.app.feature.xmlsettings.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCheckboxBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemCompoundBinding
import ru.bravania.app.feature.xmlsettings.databinding.PreferenceItemSwitchBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.lib.log.SLog
import android.content.Context
import kotlin.time.DurationUnit
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.forms.User

class XmlGroupsAdapter(private val listener: PreferenceListener?) : ListAdapter<ItemPreferenceUI, FieldsViewHolder>(
    XmlGroupsDiffUtil()
), BindableAdapter<FieldsList> {
    // View types: 1 switch, 2 compound, 3 checkbox, 4 multi-select
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This must stay in step with getItemViewType. Multi-select reuses the compound layout
        // binding but gets its own holder, whose bind accepts only MultiSelectItem.
        return when (viewType) {
            1 -> {
                SwitchViewHolder(
                    PreferenceItemSwitchBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            2 -> {
                CompoundViewHolder(
                    PreferenceItemCompoundBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            3 -> {
                CheckboxViewHolder(
                    PreferenceItemCheckboxBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            4 -> {
                MultiSelectViewHolder(
                    PreferenceItemCompoundBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    listener
                )
            }

            else -> throw IllegalStateException("invalid view holder")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A when without else compiles only if these branches cover every ItemPreferenceUI
        // subtype. A new row type therefore fails here until it gets a number, and it then needs a
        // holder in onCreateViewHolder too.
        return when (currentList[position]) {
            is SwitchItem -> 1
            is CompoundItem -> 2
            is CheckboxItem -> 3
            is MultiSelectItem -> 4
        }
    }

    override fun onBindViewHolder(holder: FieldsViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun setData(data: FieldsList) {
        SLog.v("XmlGroupsAdapter", "[setData] data: %s", data)
        // A new list is built on each call, because ListAdapter ignores a resubmitted instance of
        // the list it already holds. An unsupported FieldsList leaves the list empty, so the rows
        // are cleared rather than kept.
        val list = arrayListOf<ItemPreferenceUI>()
        when (data) {
            is FieldsListImpl -> {
                list.addAll(data.items)
            }

            else -> {
                SLog.w("XmlGroupsAdapter", "[setData] type is not supported: %s", data)
            }
        }
        submitList(list)
    }

    override fun getItemId(position: Int): Long {
        // Ids are parsed as decimal numbers, so id "42" gives 42L. An id that is not a number
        // makes toLong throw NumberFormatException.
        return when (val item = getItem(position)) {
            is SwitchItem -> item.id.toLong()
            is CompoundItem -> item.id.toLong()
            is CheckboxItem -> item.id.toLong()
            is MultiSelectItem -> item.id.toLong()
            else -> RecyclerView.NO_ID
        }
    }
}

private const val TAG = "XmlGroupsAdapter"

private const val EMPTY_STRING = ""

private const val TRANSPARENCY_ENABLED = 1.0f
private const val TRANSPARENCY_DISABLED = 0.3f

private const val USER_SEPARATOR = " "

/**
 * Time parts are joined with a space. For example, [5 MINUTES, 30 SECONDS] gives the minutes
 * resource formatted with 5, a space, then the seconds resource formatted with 30. Units with no
 * resource, such as MICROSECONDS, fall back to the bare number, for example 250. SummaryEmpty
 * renders as an empty string.
 */
fun Summary.mapToString(context: Context): String {
    return when (this) {
        is SummaryString -> this.value
        is SummaryTime -> this.array
            .joinToString(separator = USER_SEPARATOR) { it ->
                when (it.unit) {
                    DurationUnit.MILLISECONDS -> context.getString(
                        R.string.timepicker_ms_description,
                        it.value
                    )
                    DurationUnit.SECONDS -> context.getString(R.string.timepicker_seconds_description, it.value)
                    DurationUnit.MINUTES -> context.getString(R.string.timepicker_minutes_description, it.value)
                    DurationUnit.HOURS -> context.getString(R.string.timepicker_hours_description, it.value)
                    DurationUnit.DAYS -> context.getString(R.string.timepicker_days_description, it.value)
                    else -> it.value.toString()
                }

            }
        else -> EMPTY_STRING
    }
}

/**
 * SummaryEmpty counts as blank. With no else branch, adding a Summary subtype makes this when
 * fail to compile until it is handled here.
 */
fun Summary.isNotBlank(): Boolean =
    when (this) {
        is SummaryString -> this.value.isNotBlank()
        is SummaryTime -> this.array.isNotEmpty()
        is SummaryEmpty -> false
    }


private const val TYPE_SWITCH: Int = 0x0000_0001
private const val TYPE_COMPOUND: Int = 0x0000_0002
private const val TYPE_CHECKBOX: Int = 0x0000_0003
private const val TYPE_MULTISELECT: Int = 0x0000_0004

/**
 * Because map is inline, the ANY branch returns from getUserString itself, so one ANY anywhere
 * empties the whole result: [INSTALL, ANY] gives an empty string. Other users give empty parts
 * that still get separators, so [INSTALL, other] ends with a space. Holders treat blank results as
 * nothing to show.
 */
fun Context.getUserString(users: List<User>): String {
    return users.map {
        when (it) {
            User.ANY -> return EMPTY_STRING
            User.INSTALL -> getString(R.string.user_installer)
            else -> EMPTY_STRING
        }
    }.joinToString(USER_SEPARATOR)
}

/**
 * Enabled rows draw at full alpha and disabled rows at 0.3. The receiver form below would have the
 * same JVM signature, which is why it is renamed with JvmName.
 */
fun getAlpha(item: ItemPreferenceUI): Float =
    if (item.enabled) TRANSPARENCY_ENABLED else TRANSPARENCY_DISABLED

/**
 * The same alpha as [getAlpha], for callers that use the receiver form.
 */
@JvmName("alphaOf")
fun ItemPreferenceUI.getAlpha(): Float = getAlpha(this)
