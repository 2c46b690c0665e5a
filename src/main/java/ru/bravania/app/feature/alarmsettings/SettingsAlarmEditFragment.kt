/*
 * Shows one alarm's hour and minute in a TimePicker under Mosby MVP. newInstance packs the device
 * id, hour, minute and days into the fragment arguments. onCreate reads them back, rejects a
 * bundle with any value missing, builds an AlarmEditVM and passes it to the presenter. The
 * presenter sends it to showAlarm when the view attaches. deviceId is read first because
 * createPresenter passes it to the Dagger builder.
 */
package ru.bravania.app.feature.alarmsettings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker

import com.hannesdorfmann.mosby3.mvp.MvpFragment

import ru.bravania.app.feature.alarmsettings.model.AlarmEditVM

/**
 * Sentinel for a missing device id, so a real id of -1 is also rejected by the check in onCreate.
 */
private const val NULL = -1L
private const val ARG_DEVICE_ID = "ru.bravania.app.feature.alarmsettings.extra.DEVICE_ID"
private const val ARG_HOUR = "ru.bravania.app.feature.alarmsettings.extra.HOUR"
private const val ARG_MINUTE = "ru.bravania.app.feature.alarmsettings.extra.MINUTE"
private const val ARG_DAYS = "ru.bravania.app.feature.alarmsettings.extra.DAYS"

class SettingsAlarmEditFragment : MvpFragment<SettingsAlarmEditView, SettingsAlarmEditPresenter>(), SettingsAlarmEditView {
    private var deviceId: Long = NULL

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to NULL both when the fragment has no arguments and when the key is absent.
        deviceId = arguments?.getLong(ARG_DEVICE_ID, NULL) ?: NULL
        check(deviceId != NULL) { "deviceId must be provided" }

        val hour = arguments?.getIntOrNull(ARG_HOUR)
        val minutes = arguments?.getIntOrNull(ARG_MINUTE)
        val days = arguments?.getIntOrNull(ARG_DAYS)

        // A missing hour, minute or days fails onCreate with IllegalStateException from error(),
        // just as the deviceId check does.
        if (hour == null || minutes == null || days == null) {
            error("Invalid input: hour=$hour, minutes=$minutes, days=$days")
        }

        val vm = AlarmEditVM(
            hour = hour,
            minute = minutes,
            days = days
        )

        super.onCreate(savedInstanceState)

        // Must run before the presenter's attachView, which reads the lateinit alarm and would
        // throw if init had not stored it.
        presenter.init(vm)
    }

    override fun createPresenter(): SettingsAlarmEditPresenter {
        // activity!! throws if the fragment is not attached when the presenter is built.
        return getSettingsAlarmFeatureComponent(activity!!)
            .settingsAlarmEditViewComponent
            .deviceId(deviceId)
            .build()
            .buildPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_alarm_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showAlarm(alarm: AlarmEditVM) {
        // TimePicker.hour and minute exist from API 23, and older devices fall back to the
        // deprecated currentHour and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<TimePicker>(R.id.timePicker).hour = (alarm.hour)
            requireView().findViewById<TimePicker>(R.id.timePicker).minute = (alarm.minute)
        } else {
            requireView().findViewById<TimePicker>(R.id.timePicker).currentHour = alarm.hour
            requireView().findViewById<TimePicker>(R.id.timePicker).currentMinute = alarm.minute
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: Long, alarm: AlarmEditVM): SettingsAlarmEditFragment {
            return SettingsAlarmEditFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong(ARG_DEVICE_ID, deviceId)
                        putInt(ARG_HOUR, alarm.hour)
                        putInt(ARG_MINUTE, alarm.minute)
                        putInt(ARG_DAYS, alarm.days)
                    }
                }
        }
    }
}
