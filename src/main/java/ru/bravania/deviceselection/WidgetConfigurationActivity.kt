/*
 * Hosts widget configuration: it reads the widget id from the launch intent, builds the Dagger
 * component around it, and shows the device selection dialog. Accepting, cancelling or stopping
 * the activity all finish it and remove its task.
 */
package ru.bravania.deviceselection

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.sdk.SdkManager
import ru.bravania.sdk.security.WhiteListedActivity

class WidgetConfigurationActivity : BaseFragmentActivity(),
    WhiteListedActivity {

    private var dialog: DialogFragment? = null
    internal lateinit var component: WidgetConfigurationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A missing extra falls back to -1, which the check below rejects with
        // IllegalStateException.
        val appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            INVALID_APP_WIDGET_ID
        )

        check(appWidgetId != INVALID_APP_WIDGET_ID) { "appWidgetId must be provided" }

        // component is lateinit, so it must be assigned before anything reads
        // widgetConfigurationComponent.
        component = DaggerWidgetConfigurationComponent
            .builder()
            .sdkComponent(SdkManager.sdkComponent)
            .appWidgetId(appWidgetId)
            .scheduler(AndroidSchedulers.mainThread())
            .build()

        dialog?.dismiss()
        dialog = SelectDeviceDialog.open(
            supportFragmentManager,
            object : SelectDeviceDialog.Listener {
                override fun onAccept() {
                    finishAndRemoveTask()
                }

                override fun onCancel() {
                    finishAndRemoveTask()
                }
            }
        )
    }

    /**
     * Leaving the screen ends configuration instead of keeping it in the background.
     */
    override fun onStop() {
        super.onStop()
        finishAndRemoveTask()
    }
}

private const val INVALID_APP_WIDGET_ID = -1

/**
 * Works only on WidgetConfigurationActivity; any other activity throws ClassCastException.
 */
val FragmentActivity.widgetConfigurationComponent: WidgetConfigurationComponent
    get() = (this as WidgetConfigurationActivity).component
