/*
 * Callback given the model of the alarm row whose delete action fired.
 */
package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

interface OnItemDeleteListener {
    fun onItemDelete(item: AlarmViewModel)
}
