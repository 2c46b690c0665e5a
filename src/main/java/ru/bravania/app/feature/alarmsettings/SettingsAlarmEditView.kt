/*
 * Contract the edit presenter uses to push an alarm's editable values into the screen.
 */
package ru.bravania.app.feature.alarmsettings

import com.hannesdorfmann.mosby3.mvp.MvpView

import ru.bravania.app.feature.alarmsettings.model.AlarmEditVM

interface SettingsAlarmEditView : MvpView {
    fun showAlarm(alarm: AlarmEditVM)
}
