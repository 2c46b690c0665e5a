/*
 * Shows one alarm as a list row that is either collapsed or expanded for editing, and sends the
 * row's taps to optional listeners. bind stores the model and sets every view from its mode and
 * editable fields. The click handlers are set once in init and read the stored model when a tap
 * happens, so a recycled holder always reports the model it was last bound to. The take helper
 * drops any tap that arrives while the holder has no adapter position.
 */
package ru.bravania.app.feature.alarmsettings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.adapter_alarm.*

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

/**
 * Each listener may be null, and a null listener makes the matching taps do nothing.
 */
class AlarmViewHolder(
        override val containerView: View,
        private val onItemClickListener: OnItemClickListener?,
        private val onItemToggleListener: OnItemToggleListener?,
        private val onItemDeleteListener: OnItemDeleteListener?,
        private val onItemEditListener: OnItemEditListener?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    companion object {
        @LayoutRes
        @JvmField
        val layout: Int = R.layout.adapter_alarm

        /**
         * These indices point into the days_short string array, with Monday at 0, so the array
         * needs at least seven entries or bind throws.
         */
        private const val INDEX_MONDAY = 0
        private const val INDEX_TUESDAY = 1
        private const val INDEX_WEDNESDAY = 2
        private const val INDEX_THURSDAY = 3
        private const val INDEX_FRIDAY = 4
        private const val INDEX_SATURDAY = 5
        private const val INDEX_SUNDAY = 6
    }

    /**
     * The labels are read once for each holder, not on every bind.
     */
    private val weekDays = containerView.resources.getStringArray(R.array.days_short)
    /**
     * This stays null until the first bind, so taps made before then call no listener.
     */
    private var item: AlarmViewModel? = null

    init {
        itemView.setOnClickListener {
            item?.take { onItemClickListener?.onItemClick(it) }
        }
        // The long click counts as consumed only when take runs its block, so the result is false
        // when no model is bound or the position is NO_POSITION.
        itemView.setOnLongClickListener {
            item?.take { onItemClickListener?.onItemLongClick(it) } ?: false
        }
        switchView.setOnClickListener {
            item?.take { onItemToggleListener?.onItemToggle(it) }
        }
        deleteBtn.setOnClickListener {
            item?.take { onItemDeleteListener?.onItemDelete(it) }
        }
        timeView.setOnClickListener {
            item?.take { onItemEditListener?.onItemTimeClick(it) }
        }
        // The repeat switch and its label both raise the same repeat-toggle event, so either one
        // can be tapped.
        repeatView.setOnClickListener {
            item?.take { onItemEditListener?.onItemRepeatToggle(it) }
        }
        repeatText.setOnClickListener {
            item?.take { onItemEditListener?.onItemRepeatToggle(it) }
        }
        mondayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemMondayToggle(it) }
        }
        tuesdayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemTuesdayToggle(it) }
        }
        wednedayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemWednesdayToggle(it) }
        }
        thursdayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemThursdayToggle(it) }
        }
        fridayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemFridayToggle(it) }
        }
        saturdayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemSaturdayToggle(it) }
        }
        sundayView.setOnClickListener {
            item?.take { onItemEditListener?.onItemSundayToggle(it) }
        }
        // The expand arrow raises the same event as a tap on the whole row.
        expandBtn.setOnClickListener {
            item?.take { onItemClickListener?.onItemClick(it) }
        }
    }

    /**
     * Every view is set on each call, because a recycled holder still shows the state of its
     * previous model.
     */
    fun bind(item: AlarmViewModel) {
        this.item = item

        val isEdit = item.mode == AlarmViewModel.Mode.EDIT
        // Only an expanded row gets the 4dp elevation, which raises it above its collapsed
        // neighbours.
        val itemViewElevation = if (isEdit) itemView.resources.getDimension(ru.bravania.app.R.dimen.size_4dp) else 0f
        ViewCompat.setElevation(itemView, itemViewElevation)
        // The enabled flag sets the switch and also enables or dims the time and days text.
        switchView.isChecked = item.editable.enabled
        timeView.text = item.summary.time
        timeView.isEnabled = item.editable.enabled
        daysView.text = item.summary.days
        daysView.isEnabled = item.editable.enabled
        // A collapsed row shows the days summary, and an expanded row shows the repeat controls in
        // its place.
        daysView.visibility = if (isEdit) View.GONE else View.VISIBLE
        repeatView.visibility = if (isEdit) View.VISIBLE else View.GONE
        repeatText.visibility = if (isEdit) View.VISIBLE else View.GONE
        repeatView.isChecked = item.editable.repeat
        // The seven day buttons show only when the row is in edit mode and repeat is on.
        daysSelector.visibility = if (isEdit && item.editable.repeat) View.VISIBLE else View.GONE
        middleDividerView.visibility = if (isEdit) View.VISIBLE else View.GONE
        deleteBtn.visibility = if (isEdit) View.VISIBLE else View.GONE

        removeIcon.visibility = if (isEdit) View.VISIBLE else View.GONE
        mondayView.text = weekDays[INDEX_MONDAY]
        tuesdayView.text = weekDays[INDEX_TUESDAY]
        wednedayView.text = weekDays[INDEX_WEDNESDAY]
        thursdayView.text = weekDays[INDEX_THURSDAY]
        fridayView.text = weekDays[INDEX_FRIDAY]
        saturdayView.text = weekDays[INDEX_SATURDAY]
        sundayView.text = weekDays[INDEX_SUNDAY]

        // isSelected is what each day button's selected styling follows.
        mondayView.isSelected = item.editable.hasMonday
        tuesdayView.isSelected = item.editable.hasTuesday
        wednedayView.isSelected = item.editable.hasWednesday
        thursdayView.isSelected = item.editable.hasThursday
        fridayView.isSelected = item.editable.hasFriday
        saturdayView.isSelected = item.editable.hasSaturday
        sundayView.isSelected = item.editable.hasSunday
        bottomDividerView.visibility = if (isEdit) View.GONE else View.VISIBLE

        expandBtn.setImageResource(
            if (isEdit) R.drawable.ic_keyboard_arrow_up_24dp
            else R.drawable.ic_keyboard_arrow_down_24dp
        )
    }

    // Runs the block only while the holder is bound to an adapter position.
    internal fun AlarmViewModel.take(block: (AlarmViewModel) -> Unit): Boolean =
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // Returning true after the block runs is what the long-click handler uses as its
                // consumed result.
                block(this)
                true
            } else {
                false
            }
}
