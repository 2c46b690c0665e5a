/*
 * Reads the deviceId, key and name query parameters from the launching intent's URI, repackages
 * them as extras and starts CmdConfirmationActivity with the notification source. The activity has
 * no UI of its own: it finishes and removes its task after forwarding the values, or as soon as
 * the first missing value is reported.
 */
package ru.bravania.app.feature.cmdconfirmation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.bravania.app.feature.cmdconfirmation.model.EXTRA_COMMAND_KEY
import ru.bravania.app.feature.cmdconfirmation.model.EXTRA_COMMAND_NAME
import ru.bravania.app.feature.cmdconfirmation.model.EXTRA_DEVICE_ID
import ru.bravania.app.feature.cmdconfirmation.model.SOURCE_NOTIFICATION
import ru.bravania.lib.log.SLog

class DeeplinkHandlerActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each check returns from onCreate early; deviceId also fails when it is present but not a
        // Long, for example deviceId=abc.
        val deviceId = intent?.getDeviceId() ?: run {
            SLog.report(NoDeviceIdInDeepLinkException())
            finishAndRemoveTask()
            return
        }
        val cmdKey = intent?.getCmdKey() ?: run {
            SLog.report(NoCmdKeyInDeepLinkException())
            finishAndRemoveTask()
            return
        }
        val cmdName = intent?.getCmdName() ?: run {
            SLog.report(NoCmdNameInDeepLinkException())
            finishAndRemoveTask()
            return
        }

        val paramsBundle = Bundle()
        // The extra keys differ from the URI parameter names; for example, key becomes commandKey.
        paramsBundle.putString(EXTRA_COMMAND_KEY, cmdKey)
        paramsBundle.putString(EXTRA_COMMAND_NAME, cmdName)
        paramsBundle.putLong(EXTRA_DEVICE_ID, deviceId)
        CmdConfirmationActivity.start(this, paramsBundle, SOURCE_NOTIFICATION)

        finishAndRemoveTask()
    }

    private fun Intent.getDeviceId(): Long? {
        return this.data?.getQueryParameter(PARAMETER_DEVICE_ID)?.toLongOrNull()
    }

    private fun Intent.getCmdKey(): String? {
        return this.data?.getQueryParameter(PARAMETER_CMD_KEY)
    }

    private fun Intent.getCmdName(): String? {
        return this.data?.getQueryParameter(PARAMETER_CMD_NAME)
    }

}

private const val PARAMETER_DEVICE_ID = "deviceId"

private const val PARAMETER_CMD_KEY = "key"

private const val PARAMETER_CMD_NAME = "name"
