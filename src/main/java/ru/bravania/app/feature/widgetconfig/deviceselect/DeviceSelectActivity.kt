/*
 * Hosts the device picker for configuring a home-screen widget. onCreate reads the widget id from
 * the launching intent, builds a Dagger feature component for that id, and then shows
 * SelectDeviceDialog. Accepting in the dialog returns RESULT_OK with the original intent;
 * cancelling just finishes. If there is no valid id, the activity reports an error and finishes
 * without building the component.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ru.bravania.app.appComponent
import ru.bravania.app.feature.widgetconfig.NoAppWidgetIdException
import ru.bravania.app.feature.widgetconfig.di.DaggerWidgetConfigFeatureComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetConfigFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.sdk.security.WhiteListedActivity

internal class DeviceSelectActivity : BaseFragmentActivity(), WhiteListedActivity {

    private var dialog: DialogFragment? = null

    /**
     * Assigned only when a valid id arrives, so reading it after the error path throws.
     */
    internal lateinit var featureComponent: WidgetConfigFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // takeIf turns the INVALID_APPWIDGET_ID default into null, so one null check covers both a
        // missing extra and an invalid id.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ).takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID }
        if (appWidgetId != null) {
            featureComponent = DaggerWidgetConfigFeatureComponent.builder()
                .appComponent(application.appComponent)
                .appWidgetId(appWidgetId)
                .build()
            openSelectDeviceDialog()
        } else {
            SLog.report(NoAppWidgetIdException())
            finishAndRemoveTask()
        }
    }

    private fun openSelectDeviceDialog() {
        dialog?.dismiss()
        // This also clears dialogs the fragment manager restored after recreation, which the
        // dialog field does not reference.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        dialog = SelectDeviceDialog.open(
            supportFragmentManager,
            object : SelectDeviceDialog.Listener {
                override fun onAccept() {
                    // The launching intent carries EXTRA_APPWIDGET_ID, which the widget host reads
                    // from the result.
                    setResult(Activity.RESULT_OK, intent)
                    finishAndRemoveTask()
                }

                override fun onCancel() {
                    finishAndRemoveTask()
                }
            }
        )
    }
}

/**
 * The unchecked cast throws ClassCastException for any other host activity.
 */
internal val FragmentActivity.deviceSelectFeatureComponent: WidgetConfigFeatureComponent
    get() = (this as DeviceSelectActivity).featureComponent
