/*
 * Widget configuration screen that shows the supported commands dialog and reports the outcome as
 * its result. The result starts as RESULT_CANCELED. Only the dialog's accept callback replaces it
 * with RESULT_OK carrying the widget id, so every other way out leaves the cancellation in place.
 */
package ru.bravania.app.speechwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.sdk.security.WhiteListedActivity

class ConfigurationInfoActivity : BaseFragmentActivity(), WhiteListedActivity {
    private var dialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // This is set before the dialog appears, so leaving at any point before acceptance reports
        // cancellation.
        setResult(Activity.RESULT_CANCELED);

        dialog?.dismiss()
        dialog = SupportedCommandsDialog.open(supportFragmentManager, object : SupportedCommandsDialog.Listener {
            override fun onAccept() {
                // Missing extras or a missing id fall back to INVALID_APPWIDGET_ID, which is then
                // returned as it is.
                val appWidgetId = intent?.extras?.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
                ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

                // Return RESULT_OK from this activity.
                val resultValue = BaseIntent().apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
                setResult(RESULT_OK, resultValue)
                finishAndRemoveTask()
            }

            override fun onCancel() {
                finishAndRemoveTask()
            }
        })
    }

    /**
     * Leaving the foreground ends configuration at once, with whatever result was set by then.
     */
    override fun onStop() {
        super.onStop()
        finishAndRemoveTask()
    }
}
