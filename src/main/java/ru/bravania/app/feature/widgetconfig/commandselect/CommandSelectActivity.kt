/*
 * Hosts the widget command picker. It reads the widget id and device id from the launching intent
 * and builds the DI components scoped to them. It then shows CommandSelectDialog and finishes when
 * that dialog is dismissed. The dialog gets its view model factory from these components through
 * the extension properties in CommandSelectActivityKt, so both must be assigned before the
 * dialog's onActivityCreated runs.
 */
package ru.bravania.app.feature.widgetconfig.commandselect

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.di.DaggerWidgetConfigFeatureComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetCommandSelectComponent
import ru.bravania.app.feature.widgetconfig.di.WidgetConfigFeatureComponent
import ru.bravania.app.appComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.sdk.security.WhiteListedActivity

internal class CommandSelectActivity : BaseFragmentActivity(), WhiteListedActivity, CommandSelectDialog.Listener {

    /**
     * Lateinit and assigned only after both ids pass validation, so reading it on an early-exit
     * path throws UninitializedPropertyAccessException.
     */
    internal lateinit var featureComponent: WidgetConfigFeatureComponent
    internal lateinit var commandSelectComponent: WidgetCommandSelectComponent

    private var dialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to INVALID_APPWIDGET_ID, and takeIf turns that into null, so
        // one null check covers both an absent id and an invalid one.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            .takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID }

        if (appWidgetId == null) {
            SLog.report("[CommandSelectActivity.onCreate] widget id is empty")
            showShortToast(R.string.widgetconfig_remove_and_add_again_hint)
            finishAndRemoveTask()
            return
        }

        // The same sentinel pattern applies with INVALID_DEVICE_ID (-1), so a stored device id of
        // -1 is treated as missing.
        val deviceId = intent.getLongExtra("deviceId", INVALID_DEVICE_ID)
            .takeIf { it != INVALID_DEVICE_ID }

        if (deviceId == null) {
            SLog.report("[CommandSelectActivity.onCreate] device id is empty")
            showShortToast(R.string.widgetconfig_remove_and_add_again_hint)
            finishAndRemoveTask()
            return
        }

        featureComponent = DaggerWidgetConfigFeatureComponent.builder()
            .appComponent(application.appComponent)
            .appWidgetId(appWidgetId)
            .build()

        // The subcomponent adds the device id on top of the widget-scoped feature component, and
        // the dialog's view model factory comes from it.
        commandSelectComponent = featureComponent.widgetCommandSelectComponent.deviceId(deviceId).build()

        openSelectCommandDialog()
    }

    private fun openSelectCommandDialog() {
        // Dismisses the tracked dialog and any other DialogFragment already in the fragment
        // manager, such as one restored after recreation, before showing a new one.
        dialog?.dismiss()
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        dialog = CommandSelectDialog.open(supportFragmentManager, this)
    }

    /**
     * The dialog calls this on every dismissal, whether a command was sent or the user cancelled,
     * and both paths report RESULT_OK with the original intent.
     */
    override fun onDismiss() {
        setResult(Activity.RESULT_OK, intent)
        finishAndRemoveTask()
    }
}
