/*
 * Feeds a ViewPager2 with one fragment per main-screen widget type. Item ids are the enum ordinals
 * of the page types, so FragmentStateAdapter keeps a fragment while its type remains in the list,
 * even if positions shift, and drops it once setData removes that type. Bound item views have
 * parent-hierarchy layout animation switched off recursively.
 */
package ru.bravania.app.feature.device

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import ru.bravania.app.feature.device.embeddedcommands.EmbeddedCommandsFragment
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesFragment
import ru.bravania.app.feature.device.embeddedholiday.EmbeddedHolidayFragment
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapFragment
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortFragment
import ru.bravania.app.widgetavailabilitymanager.ItemMainScreenWidgetType
import ru.bravania.lib.log.SLog

/**
 * No enum ordinal is negative, so containsItem never matches this id.
 */
private const val INVALID_ITEM_ID = -1L

class DevicePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var pageTypes: List<ItemMainScreenWidgetType> = listOf()

    /**
     * Stable per type: for example, MAP keeps the same id whether it sits at position 0 or 2.
     */
    override fun getItemId(position: Int): Long {
        return pageTypes.getOrNull(position)?.ordinal?.toLong() ?: INVALID_ITEM_ID
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageTypes.any { type -> type.ordinal.toLong() == itemId }
    }

    /**
     * An unknown position is reported through SLog and then throws IllegalStateException via
     * error.
     */
    override fun createFragment(position: Int): Fragment {
        return when (pageTypes.getOrNull(position)) {
            ItemMainScreenWidgetType.MAP -> EmbeddedMapFragment.newInstance()
            ItemMainScreenWidgetType.SMART_COMFORT -> EmbeddedSmartComfortFragment.newInstance()
            ItemMainScreenWidgetType.COMMANDS -> EmbeddedCommandsFragment.newInstance()
            ItemMainScreenWidgetType.ELECTRIC_STATUS -> EmbeddedElectricStatusesFragment.newInstance()
            ItemMainScreenWidgetType.HOLIDAY -> EmbeddedHolidayFragment.newInstance()
            else -> {
                SLog.report(NoFragmentAtPositionException("No fragment at position $position in DevicePagerAdapter"))
                error("No fragment at position $position in DevicePagerAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Applied on every bind, including when a holder is reused.
        disableParentLayoutTransition(holder.itemView)
    }

    /**
     * An equal list is ignored. Otherwise every item is refreshed, and fragments whose ids are no
     * longer present are detected through containsItem.
     */
    fun setData(pageTypes: List<ItemMainScreenWidgetType>) {
        if (this.pageTypes != pageTypes) {
            this.pageTypes = pageTypes
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return pageTypes.size
    }

    fun getPageType(position: Int): ItemMainScreenWidgetType? {
        return pageTypes.getOrNull(position)
    }
}

/**
 * Рекурсивно отключает анимацию родительской иерархии (animateParentHierarchy)
 * у LayoutTransition вьюхи и всех её дочерних вьюх, если таковые имеются.
 */
internal fun disableParentLayoutTransition(view: View) {
    if (view is ViewGroup) {
        val layoutTransition = view.layoutTransition
        // Layout changes inside the page then stop animating the pager's own parent views.
        layoutTransition?.setAnimateParentHierarchy(false)

        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            disableParentLayoutTransition(child)
        }
    }
}
