/*
 * Receives broadcasts for five command-source actions and forwards each one's extras and action to
 * CmdConfirmationActivity.start. Any other action is only logged.
 */
package ru.bravania.app.feature.cmdconfirmation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.bravania.lib.log.SLog

private const val TAG = "CmdConfirmationBroadcastReceiver"

class CmdConfirmationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            SLog.v(TAG, "[onReceive] action = %s", intent.action)

            when (intent.action) {
                "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET",
                "ru.bravania.app.feature.cmdconfirmation.SOURCE_SHORTCUT",
                "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION",
                "ru.bravania.app.feature.cmdconfirmation.SOURCE_WEAR",
                "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC" -> {
                    // With a null context nothing is started, and no log entry is written.
                    context?.let {
                        CmdConfirmationActivity.start(it, intent.extras, intent.action)
                    }
                }
                else -> SLog.w(TAG, "[onReceive] action is not supported: %s ", intent.action)
            }
        }
    }
}
