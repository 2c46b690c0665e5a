/*
 * Activity-result contract that opens ScannerActivity with a description string and maps what that
 * activity returns to a ScanningResult. Only RESULT_OK carrying a text extra counts as a finished
 * scan.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningCanceled
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFailed
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFinished
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningResult
import ru.bravania.lib.std.lifecycle.android.BaseIntent

class ScanQrCode(private val text: String) : ActivityResultContract<Context, ScanningResult>() {

    /**
     * The launch input is ignored; the intent is built from the context the result API supplies.
     */
    override fun createIntent(context: Context, input: Context): Intent =
            BaseIntent(context, ScannerActivity::class.java).apply {
                putExtra("text", text)
            }

    /**
     * For example, RESULT_OK without the text extra skips the early return, reaches the when, and
     * is not RESULT_CANCELED, so it yields ScanningFailed.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ScanningResult {
        if (resultCode == Activity.RESULT_OK) {
            intent?.getStringExtra(EXTRA_TEXT)?.let { result ->
                return ScanningFinished(result)
            }
        }
        return when (resultCode) {
            Activity.RESULT_CANCELED -> ScanningCanceled
            else -> ScanningFailed
        }
    }

    companion object {
        /**
         * Key under which the scanned text is read from the result intent.
         */
        const val EXTRA_TEXT = "encodedText"
    }
}
