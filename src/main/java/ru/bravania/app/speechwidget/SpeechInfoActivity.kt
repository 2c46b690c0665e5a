/*
 * Runs a title-less activity, started from the widget's speech button, that asks for RECORD_AUDIO
 * on every start and, once granted, runs speech recognition inside a SpeechInfoDialog. The
 * recognizer is loaded reflectively, and the dialog is registered as its listener before listening
 * starts. Failure, denial or leaving the screen each end the activity with finishAndRemoveTask,
 * and onDestroy releases the recognizer.
 */
package ru.bravania.app.speechwidget

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.sdk.security.WhiteListedActivity

/**
 * Transit activity for create speech recognize dialog
 * and verify permissions
 */
class SpeechInfoActivity : BaseFragmentActivity(), WhiteListedActivity {

    private lateinit var recordAudio: PermissionsRequester

    private var dialog: DialogFragment? = null

    private val speechRecognizer: Recognizer by lazy {
        // Lazy, so the reflective load happens on first use. RECOGNIZER_GOOGLE must name a class
        // with a no-argument constructor that implements Recognizer.
        Class.forName(RECOGNIZER_GOOGLE).newInstance() as Recognizer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Built in onCreate so it exists before onStart launches it. A grant leads to
        // initRecognize; denial or never-ask-again leads to a toast and finish.
        recordAudio = constructPermissionsRequest(
            permissions = arrayOf(Manifest.permission.RECORD_AUDIO),
            onPermissionDenied = ::onPermissionDenied,
            onNeverAskAgain = ::onNeverAskAgainPermission,
            requiresPermission = ::initRecognize
        )
    }

    private fun initRecognize() {
        SLog.v(TAG, "[initRecognize] no args")
        try {
            speechRecognizer.createRecognizer(this)
            val recognizeIntent = speechRecognizer.initRecognize()
            // A repeated grant replaces any earlier dialog rather than stacking a second one.
            dialog?.dismiss()
            dialog = SpeechInfoDialog.open(supportFragmentManager)?.also {
                // The dialog must implement RecognizerManager. If open returns null, listening
                // never starts.
                speechRecognizer.setListener(it as RecognizerManager)
                speechRecognizer.startListening(recognizeIntent)
            }
        } catch (e: Exception) {
            SLog.e(TAG, "[initRecognize] error: %s", e)
            showErrorToast(this, R.string.recognize_not_available_error)
            finishAndRemoveTask()
        }
    }

    internal fun onPermissionDenied() {
        SLog.v(TAG, "[onPermissionDenied] no args")
        showErrorToast(this, R.string.recognize_no_permission_error)
        finishAndRemoveTask()
    }

    internal fun onNeverAskAgainPermission() {
        SLog.v(TAG, "[onNeverAskAgainPermission] no args")
        showErrorToast(this, R.string.recognize_no_permission_error)
        finishAndRemoveTask()
    }

    private fun showErrorToast(context: Context, errorMessage: Int) {
        SLog.w(TAG, "[showErrorToast] no args")
        context.showShortToast(errorMessage)
    }

    override fun onStart() {
        super.onStart()
        recordAudio.launch()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends the task, so the next widget tap starts fresh and runs the
        // permission check again.
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Touching the lazy recognizer here can instantiate it even if recognition never ran;
            // errors are only logged.
            speechRecognizer.destroyRecognizer()
        } catch (e: Exception) {
            SLog.e(TAG, "[onDestroy] error: %s", e)
        }
    }

}

private const val TAG = "SpeechInfoActivity"

private const val RECOGNIZER_HUAWEI = "ru.bravania.speechwidget.huawei.HuaweiRecognizer"
private const val RECOGNIZER_GOOGLE = "ru.bravania.speechwidget.google.GoogleRecognizer"

private const val MARKET_GOOGLE = "google"
private const val MARKET_HUAWEI = "huawei"

const val ACTION_CMD_BROADCAST = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC"

const val CMD_BROADCAST_CLASS =
    "ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver"
