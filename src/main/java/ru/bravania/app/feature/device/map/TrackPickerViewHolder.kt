/*
 * Drives the track picker panel. It holds the period buttons, a sections strip, a distance label
 * and the start and end date/time labels. Section selections and time-button taps go straight to
 * the given Listener, and the holder recomputes nothing on its own. Labels change only when
 * showSections, updateDateTime or setUnitInfo is called. The raw length from the last update is
 * kept in originPathLen so that a unit change can relabel the distance without the sections.
 */
package ru.bravania.app.feature.device.map

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.extensions.LayoutContainer

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.app.feature.device.map.model.ItemSection
import ru.bravania.app.feature.device.map.model.ItemSections
import ru.bravania.app.feature.device.map.support.SectionsView
import ru.bravania.app.feature.device.map.support.ThemeUtil
import ru.bravania.app.feature.device.map.support.TimeViewHolder
import ru.bravania.app.feature.device.settings.units.UnitInfo

class TrackPickerViewHolder(
    override val containerView: View,
    listener: Listener
) : LayoutContainer {

    /**
     * This is the unconverted length from the last updateDateTime. It stays 0.0 until sections
     * arrive, so an early setUnitInfo shows "0.0".
     */
    private var originPathLen = 0.0

    /**
     * Both formats use the default locale read at construction.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("EE dd MMM", Locale.getDefault())
    private val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val trackPickerScroller = containerView.findViewById<LinearLayout>(R.id.track_picker_scroller)
    private val trackSections = containerView.findViewById<SectionsView>(R.id.track_sections)
    private val trackSectionsInfo = containerView.findViewById<RelativeLayout>(R.id.track_sections_info)

    private val distanceView = containerView.findViewById<AppCompatTextView>(R.id.distance)
    private val distanceUnit = containerView.findViewById<AppCompatTextView>(R.id.distanceUnit)

    private val leftDateView = containerView.findViewById<AppCompatTextView>(R.id.date_left)
    private val leftTimeView = containerView.findViewById<AppCompatTextView>(R.id.time_left)

    private val rightDateView = containerView.findViewById<AppCompatTextView>(R.id.date_right)
    private val rightTimeView = containerView.findViewById<AppCompatTextView>(R.id.time_right)

    private val trackPickerProgress: View = containerView.findViewById<FrameLayout>(R.id.trackPickerProgress)
    private val trackPickerEmpty = containerView.findViewById<AppCompatTextView>(R.id.track_picker_empty)

    //time
    private val trackPickerTime = containerView.findViewById<LinearLayout>(R.id.track_picker_time)

    private val timeViewHolder: TimeViewHolder

    /**
     * This stays the default until setUnitInfo is called. Its convert flag picks whether to
     * convert, and its unit picks the direction and the label.
     */
    private var unitInfo: UnitInfo = UnitInfo()

    /**
     * One object receives both the period-button callbacks and the section-range selections.
     */
    interface Listener : TimeViewHolder.Listener, SectionsView.Listener


    init {
        timeViewHolder = TimeViewHolder.Builder()
            .setView(trackPickerTime)
            .setTime1(TimeViewHolder.Time.PERIOD)
            .setTime2(TimeViewHolder.Time.WEEK)
            .setTime3(TimeViewHolder.Time.YESTERDAY)
            .setTime4(TimeViewHolder.Time.TODAY)
            .build()

        timeViewHolder.listener = listener

        trackSections.setColors(ThemeUtil.getTrackColors(containerView.context))
        // The wrapper passes the selected indices through to the holder's listener unchanged.
        trackSections.listener = (object : SectionsView.Listener{
            override fun onSectionSelected(startIndex: Int, endIndex: Int) {
                listener.onSectionSelected(startIndex, endIndex)
            }
        })

        // Touches on the info area are forwarded to the sections view below it
        trackSectionsInfo.setOnTouchListener { _, event ->
            event.offsetLocation(0f, trackSections.height.toFloat())
            // offsetLocation changes the event in place, shifting y by the strip's height, e.g.
            // y=10 becomes 10+height. The touch counts as consumed only if the sections view
            // handles it.
            trackSections.onTouchEvent(event)
        }


    }

    fun clearTimeViewHolder() {
        timeViewHolder.clearAll()
    }

    fun showProgress() {
        trackPickerProgress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        trackPickerProgress.visibility = View.GONE
    }

    /**
     * startIndex and endIndex are inclusive. Out-of-range indices give the "--" placeholders and
     * are clamped when the length is summed.
     */
    fun updateDateTime(sections: List<ItemSection>, startIndex: Int, endIndex: Int) {

        val pathLen = calculatePathLen(sections, startIndex, endIndex)
        val distance = convertDistance(pathLen)
        val unitName = convertUnitName()

        // This keeps one decimal in the default locale, e.g. 12.345 becomes "12.3", or "12,3" in
        // comma locales.
        distanceView.text = String.format("%.1f", distance)
        distanceUnit.text = unitName

        leftDateView.text = dateFormat.getStartDate(sections, startIndex)
        leftTimeView.text = timeFormat.getStartTime(sections, startIndex)

        rightDateView.text = dateFormat.getEndDate(sections, endIndex)
        rightTimeView.text = timeFormat.getEndTime(sections, endIndex)

        // The raw length is stored, not the converted one, so setUnitInfo always converts from the
        // source value.
        originPathLen = pathLen

    }

    private fun convertDistance(pathLen: Double): Double {

        val distance = if (!unitInfo.convert) {
            pathLen
        } else {
            // With convert on, 10.0 becomes about 16.09 for KM (divided) or about 6.21 otherwise
            // (multiplied). With convert off, 10.0 stays 10.0.
            if (unitInfo.unit == UnitType.KM) {
                pathLen / 0.62137119
            } else {
                pathLen * 0.62137119
            }
        }

        return distance
    }

    private fun convertUnitName(): String {

        // The label depends only on the unit, whatever the convert flag says. ML gives the ml
        // string and any other unit gives km.
        return if (unitInfo.unit == UnitType.ML) {
            containerView.context.resources.getString(R.string.ml)
        } else {
            containerView.context.resources.getString(R.string.km)
        }
    }

    fun showSections(newSections: ItemSections) {

        // An empty list shows the empty text and leaves the distance and date labels as they were.
        if (newSections.items.isEmpty()) {
            showEmpty()
        } else {
            // The strip's section count is reset only when every item is visible. A partial view
            // keeps the count set earlier.
            if (newSections.items.size == newSections.visibleItems.size) {
                setSectionCount(newSections.items.size)
            }
            showSections()
            updateDateTime(newSections.items, newSections.visible.first, newSections.visible.last)
        }

    }

    fun setUnitInfo(unitInfo: UnitInfo) {
        this.unitInfo = unitInfo

        // This reconverts the cached length with the new settings, so no sections are needed.
        val distance = convertDistance(originPathLen)

        distanceView.text = String.format("%.1f", distance)
        distanceUnit.text = convertUnitName()
    }

    /**
     * Both the scroller and the empty text are hidden, whereas showSections and showEmpty each
     * show one of them.
     */
    fun goneSections() {

        trackPickerScroller.visibility = View.GONE
        trackPickerEmpty.visibility = View.GONE
    }

    private fun showSections() {

        trackPickerScroller.visibility = View.VISIBLE
        trackPickerEmpty.visibility = View.GONE
    }

    private fun showEmpty() {

        trackPickerScroller.visibility = View.GONE
        trackPickerEmpty.visibility = View.VISIBLE
    }

    private fun setSectionCount(sectionCount: Int) {
        trackSections.setSectionsCount(sectionCount)
    }

}
