/*
 * Shows an alarm for one named device. start() launches the activity in a new task with the device
 * name as an extra. onCreate then opens AlarmDialogFragment with that name and vibrates for one
 * second. When the activity stops it finishes and removes its task, and onDestroy cancels the
 * vibration.
 */
package ru.bravania.app.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import ru.bravania.lib.std.android.doVibrate
import ru.bravania.lib.std.android.getVibrator
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.sdk.security.WhiteListedActivity

class AlarmActivity : BaseFragmentActivity(), WhiteListedActivity {
    /**
     * Created on first use, which includes onDestroy even when onCreate ended early.
     */
    private val vibrator: Vibrator by lazy { getVibrator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceName = intent.getStringExtra(EXTRA_DEVICE_NAME)
        // Without a device name there is nothing to show, so the activity closes at once.
        if (deviceName == null) {
            finish()
            return
        }
        AlarmDialogFragment.open(supportFragmentManager, deviceName)
        vibrator.doVibrate(VIBRATION_DURATION_MS)
    }

    override fun onStop() {
        finishAndRemoveTask()
        super.onStop()
    }

    override fun onDestroy() {
        vibrator.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Starts the activity showing an alarm dialog for the given device
         */
        fun start(context: Context, deviceName: String) {
            val intent = BaseIntent(context, AlarmActivity::class.java).apply {
                // Android requires this flag when starting an activity from a context that is not
                // itself an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_DEVICE_NAME, deviceName)
            }
            context.startActivity(intent)
        }
    }
}

private const val VIBRATION_DURATION_MS = 1000L

private const val EXTRA_DEVICE_NAME = "deviceName"
