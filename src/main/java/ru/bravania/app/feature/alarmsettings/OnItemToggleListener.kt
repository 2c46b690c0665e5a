/*
 * Callback given the model of the alarm row whose toggle was flipped.
 */
package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

interface OnItemToggleListener {
    fun onItemToggle(item: AlarmViewModel)
}
