/*
 * Groups battery records and the preceding record with the resource ids that style a battery
 * chart.
 */
package ru.bravania.app.feature.device.batterychart.ui.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import ru.bravania.app.feature.device.batterychart.model.Battery

/**
 * The annotations let lint check that colour and drawable ids are of the right resource type.
 */
data class BatteryEntryData(
    val itemsBattery: List<Battery>,
    val prevBatteryEntry: Battery,
    @ColorRes val barColorId: Int,
    @ColorRes val barColorEmptyId: Int,
    @ColorRes val barColorEnabledId: Int,
    @ColorRes val lineColorId: Int,
    @ColorRes val lineColorDisabledId: Int,
    @DrawableRes val fillDrawableId: Int,
    @DrawableRes val fillDrawableEnabledId: Int,
    @DrawableRes val fillDrawableDisabledId: Int
)
