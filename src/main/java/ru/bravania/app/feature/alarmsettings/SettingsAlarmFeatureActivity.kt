/*
 * Hosts the alarm settings screen for one device. It builds the feature's Dagger component, reads
 * the device id from the launching intent and puts SettingsAlarmFragment into the content
 * container. Fragments reach the component through the settingsAlarmFeatureComponent extension.
 */
package ru.bravania.app.feature.alarmsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit

import ru.bravania.app.BaseActivity
import ru.bravania.app.feature.EXTRA_DEVICE_ID
import ru.bravania.app.getAppComponent
import ru.bravania.app.navigation.getDeviceId

private const val NULL = -1L

/**
 * Casts without checking, so calling this on any other FragmentActivity throws ClassCastException.
 */
val FragmentActivity.settingsAlarmFeatureComponent: SettingsAlarmFeatureComponent
    get() = (this as SettingsAlarmFeatureActivity).settingsAlarmFeatureComponent

class SettingsAlarmFeatureActivity : BaseActivity() {

    companion object {

        /**
         * onCreate reads this id back from EXTRA_DEVICE_ID through getDeviceId.
         */
        fun start(context: Context, deviceId: Long) {
            context.startActivity(Intent(context, SettingsAlarmFeatureActivity::class.java).putExtra(EXTRA_DEVICE_ID, deviceId))
        }
    }

    internal lateinit var settingsAlarmFeatureComponent: SettingsAlarmFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_Alarms)
        // Built before super.onCreate because restored fragments can be recreated during
        // super.onCreate and read this component.
        settingsAlarmFeatureComponent = DaggerSettingsAlarmFeatureComponent.builder()
            .appComponent(getAppComponent(this))
            .application(application)
            .build()
        super.onCreate(savedInstanceState)

        val intent = intent
        val deviceId = intent.getDeviceId()
        // A NULL id leaves nothing to configure, so the activity closes before any layout or
        // fragment is created.
        if (deviceId == NULL) {
            finish()
            return
        }

        setContentView(R.layout.activity_settings_alarm)
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, SettingsAlarmFragment.newInstance(deviceId))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
