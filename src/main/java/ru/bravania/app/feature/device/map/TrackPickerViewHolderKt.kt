/*
 * These are helpers for the track picker: they turn a section range into date/time text and a
 * summed length. The date and time variants pick the same node and differ only in the DateFormat
 * they are called on. Missing sections or an out-of-range index give a placeholder instead of
 * throwing.
 */
@file:JvmName("TrackPickerViewHolderKt")

package ru.bravania.app.feature.device.map

import java.text.DateFormat

import ru.bravania.app.feature.device.map.model.ItemNode
import ru.bravania.app.feature.device.map.model.ItemSection

private const val TAG = "TrackPickerViewHolder"

internal fun DateFormat.getStartDate(sections: List<ItemSection>?, index: Int): String {

    val leftNode = getStartNode(sections, index)

    return if (leftNode != null) {
        format(leftNode.date)
    } else {
        "--/--"
    }
}

internal fun DateFormat.getStartTime(sections: List<ItemSection>?, index: Int): String {

    val leftNode = getStartNode(sections, index)

    return if (leftNode != null) {
        format(leftNode.date)
    } else {
        "--:--"
    }
}

internal fun DateFormat.getEndDate(sections: List<ItemSection>?, index: Int): String {

    val rightNode = getEndNode(sections, index)

    return if (rightNode != null) {
        format(rightNode.date)
    } else {
        "--/--"
    }
}

internal fun DateFormat.getEndTime(sections: List<ItemSection>?, index: Int): String {

    val rightNode = getEndNode(sections, index)

    return if (rightNode != null) {
        format(rightNode.date)
    } else {
        "--:--"
    }
}

/**
 * This returns null for a null or empty list or an index outside 0 until size. Otherwise it gives
 * the section's first node.
 */
private fun getStartNode(sections: List<ItemSection>?, index: Int): ItemNode? {
    return if (sections.isNullOrEmpty() || index < 0 || index >= sections.size) {
        null
    } else {
        sections[index].first
    }
}

private fun getEndNode(sections: List<ItemSection>?, index: Int): ItemNode? {
    return if (sections.isNullOrEmpty() || index < 0 || index >= sections.size) {
        null
    } else {
        sections[index].last
    }
}

/**
 * The range is inclusive and clamped to the list. With 3 sections, start -2 and end 5 sum all
 * three. Start 2 with end 1, or start 3, gives 0.0.
 */
internal fun calculatePathLen(sections: List<ItemSection>?, startIndex: Int, endIndex: Int): Double {

    if (sections.isNullOrEmpty()) {
        return 0.0
    }

    val maxIndex = sections.size - 1

    if (startIndex > endIndex || endIndex < 0 || startIndex > maxIndex) {
        return 0.0
    }

    var distance = 0.0

    val fixedLeftIndex = Math.max(0, startIndex)
    val fixedRightIndex = Math.min(maxIndex, endIndex)

    for (index in fixedLeftIndex..fixedRightIndex) {
        val section: ItemSection = sections[index]
        // The third component of each section is summed as its length.
        distance += section.component3()
    }

    return distance
}
