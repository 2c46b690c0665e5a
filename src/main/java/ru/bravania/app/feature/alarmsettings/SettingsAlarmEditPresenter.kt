/*
 * Holds the alarm being edited and pushes it to the view on every attach. The fragment must call
 * init before attachView, because alarm is lateinit and reading it unset throws.
 */
package ru.bravania.app.feature.alarmsettings

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.app.feature.alarmsettings.model.AlarmEditVM
import ru.bravania.app.support.BaseMvpPresenter
import ru.bravania.sdk.settings.domain.SettingsInteractor

class SettingsAlarmEditPresenter @Inject constructor(
        private val deviceId: Long,
        private val alarmInteractor: SettingsInteractor,
        private val alarmMapper: AlarmMapper,
        private val uiScheduler: Scheduler
) : BaseMvpPresenter<SettingsAlarmEditView>() {
    private lateinit var alarm: AlarmEditVM

    fun init(alarm: AlarmEditVM) {
        this.alarm = alarm
    }

    override fun attachView(view: SettingsAlarmEditView) {
        super.attachView(view)
        // Sending the alarm on each attach refills a recreated view with the same values.
        view.showAlarm(alarm)
    }
}
