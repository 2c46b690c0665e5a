/*
 * Declares what a Mosby MVP presenter can tell the alarm settings screen: show progress, show the
 * done action, show the full list, edit single rows, exit or show one of three errors.
 */
package ru.bravania.app.feature.alarmsettings

import com.hannesdorfmann.mosby3.mvp.MvpView

import ru.bravania.app.feature.alarmsettings.model.AlarmId
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

interface SettingsAlarmView : MvpView {

    fun showProgress()
    fun hideProgress()

    fun setDoneVisible(visible: Boolean)

    fun showAlarms(alarms: List<AlarmViewModel>)

    /**
     * add inserts a row at a position; update and remove find their row by AlarmId.
     */
    fun add(index: Int, item: AlarmViewModel)
    fun update(id: AlarmId, item: AlarmViewModel)
    fun remove(id: AlarmId)

    fun exit()

    fun showErrorWhenGetAlarms()
    fun showErrorAlreadyExists()
    fun showErrorWhenSetAlarms()
}
