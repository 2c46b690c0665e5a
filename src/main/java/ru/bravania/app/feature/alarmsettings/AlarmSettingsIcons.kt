/*
 * Groups the drawable ids for the screen's delete, add, done, empty-list and arrow icons.
 */
package ru.bravania.app.feature.alarmsettings

import androidx.annotation.DrawableRes

data class AlarmSettingsIcons(
    @DrawableRes val delete: Int,
    @DrawableRes val add: Int,
    @DrawableRes val done: Int,
    @DrawableRes val noAlarms: Int,
    @DrawableRes val arrowDown: Int,
)
