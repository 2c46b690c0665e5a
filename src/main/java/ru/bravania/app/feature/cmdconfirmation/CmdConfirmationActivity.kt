/*
 * Turns an incoming intent into command parameters and builds a per-activity Dagger component from
 * them. That component supplies the view model factory, and the activity subscribes to the view
 * model's events. Confirmation events open a dialog or a biometric prompt. Denial, restriction,
 * error and completion events show a toast and remove the task. The component is assigned only
 * after parsing succeeds, so it can only be read once that has happened.
 */
package ru.bravania.app.feature.cmdconfirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.feature.cmdconfirmation.model.CmdParams
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsAlias
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsCommon
import ru.bravania.app.feature.cmdconfirmation.model.CmdParamsNotification
import ru.bravania.app.feature.cmdconfirmation.model.CmdProperties
import ru.bravania.app.getAppComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseFragmentActivity
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.security.WhiteListedActivity

private const val TAG = "CmdConfirmationActivity"

// Value of the "deviceId" extra when the command is not bound to a device
private const val INVALID_DEVICE_ID = -1L

/**
 * Throws ClassCastException for any other activity type. Throws
 * UninitializedPropertyAccessException if read before onCreate assigned the component, or when the
 * intent held no usable command.
 */
val FragmentActivity.cmdConfirmationViewComponent: CmdConfirmationViewComponent get() = (this as CmdConfirmationActivity).featureComponent

/**
 * The same component as [cmdConfirmationViewComponent], for callers that use the function form.
 */
@JvmName("cmdConfirmationViewComponentFor")
fun getCmdConfirmationViewComponent(activity: FragmentActivity): CmdConfirmationViewComponent =
    activity.cmdConfirmationViewComponent

/**
 * The activity has no content view. Its only UI is dialogs, the biometric prompt and toasts.
 */
class CmdConfirmationActivity : BaseFragmentActivity(), WhiteListedActivity {


    /**
     * Assigned only in onCreate, and only when cmdExtras returns parameters.
     */
    internal lateinit var featureComponent: CmdConfirmationViewComponent

    private lateinit var viewModelFactory: CmdConfirmationViewModelFactory
    private lateinit var viewModel: CmdConfirmationViewModel

    /**
     * Holds the single confirmation or denial dialog on screen, so that a newer one replaces the
     * old one rather than stacking on top of it.
     */
    private var dialog: DialogFragment? = null

    companion object {
        /**
         * NEW_TASK is required when the caller's context is not an activity, such as a broadcast
         * receiver's. CLEAR_TOP removes any activities above an existing instance in the task.
         */
        fun start(context: Context, extras: Bundle?, action: String?) {
            val intent = BaseIntent(context, CmdConfirmationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Both parameter shapes in cmdExtras require a non-null action, so a null action here
            // makes the activity finish at once.
            intent.action = action
            if (extras != null) {
                intent.putExtras(extras)
            }

            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentData = intent?.data
        SLog.v(TAG, "[onCreate] intent data: %s", intentData)

        val cmdParams = intent?.let { intent -> cmdExtras(intent) }
        if (cmdParams != null) {
            SLog.v(TAG, "[onCreate] cmdParams: %s", cmdParams)
            // The component must exist before the factory is read from it two steps below.
            this.featureComponent = DaggerCmdConfirmationViewComponent.builder()
                .appComponent(this.getAppComponent())
                .cmdParams(cmdParams)
                .build()

            // A window feature has to be requested before any content is set on the window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            viewModelFactory = featureComponent.getViewModelFactory()
            viewModel = viewModelFactory.of(this).get(CmdConfirmationViewModel::class.java)

            observeBiometrics()

            viewModel.getOnSpeechExecuteCommand().observe(this, Observer {
                showShortToast(it.description)
            })

            viewModel.getShowCmdConfirmationDialog().observe(this, Observer {
                // Allowing state loss avoids the IllegalStateException that a plain dismiss throws
                // after the instance state has been saved.
                dialog?.dismissAllowingStateLoss()
                dialog =
                    CmdConfirmationDialog.open(
                        supportFragmentManager,
                        deviceName = it.deviceName,
                        cmdKey = it.cmdName,
                        cmdDescription = it.description
                    )
            })

            // Only a denial from the notification source keeps the activity open and shows a
            // dialog. Every other source gets a toast and ends.
            viewModel.getOnControlsDenied().observe(this, Observer { source ->
                if (source == "ru.bravania.app.feature.cmdconfirmation.SOURCE_NOTIFICATION") {
                    dialog?.dismissAllowingStateLoss()
                    dialog = ControlsDeniedDialog.open(supportFragmentManager)
                } else {
                    showShortToast(R.string.controls_denied)
                    finishAndRemoveTask()
                }
            })

            viewModel.getOnControlsRestricted().observe(this, Observer {
                showShortToast(R.string.controls_restricted)
                finishAndRemoveTask()
            })

            viewModel.getOnCommandError().observe(this, Observer {
                showShortToast(ru.bravania.app.R.string.error_has_occured)
                finishAndRemoveTask()
            })

            viewModel.getOnCommandNotSupportedError().observe(this, Observer {
                showShortToast(R.string.error_command_not_supported)
                finishAndRemoveTask()
            })

            viewModel.getOnCommandComplete().observe(this, Observer {
                finishAndRemoveTask()
            })

            viewModel.getOnNotAuthenticatedError().observe(this, Observer {
                showShortToast(ru.bravania.app.R.string.cant_post_command_while_not_stay_in_app)
                finishAndRemoveTask()
            })

            viewModel.getCmdAlreadyRunning().observe(this, Observer {
                showShortToast(R.string.cmd_already_running)
                finishAndRemoveTask()
            })

            viewModel.getOnDeviceAccessRejected().observe(this, Observer {
                showShortToast(R.string.device_access_rejected)
                finishAndRemoveTask()
            })

        } else {
            // The component stays unassigned and no observers are registered.
            SLog.w(TAG, "[onCreate] cmdParams are null; finish activity")
            finishAndRemoveTask()
        }
    }

    private fun observeBiometrics() {
        // If authentication succeeds, the view model executes the command. On an error, the code
        // logs it, tries to toast the message while discarding any exception from the toast, and
        // ends the task.
        viewModel.getShowBiometricsConfirmationDialog().observe(this, Observer { cmdProperties ->
            this.showBiometricPrompt(
                title = cmdProperties.deviceName,
                description = getString(
                    ru.bravania.app.R.string.cmd_confirmation_text,
                    cmdProperties.description
                ),
                onAuthenticationSucceeded = {
                    viewModel.onExecuteCommand()
                },
                onAuthenticationError = { errorCode, errorString ->
                    SLog.e(
                        TAG,
                        "[observeBiometrics] errorCode: %s, errorString: %s",
                        errorCode, errorString
                    )
                    runCatching { this.showLongToast(errorString.toString()) }
                    finishAndRemoveTask()
                })
        })
    }

    override fun onPause() {
        super.onPause()
        // The field keeps the reference after this, and the next dialog event calls
        // dismissAllowingStateLoss on it before replacing it.
        dialog?.dismiss()
    }

    /**
     * Key and name take priority over alias. For example, action set with key "k", name "n" and no
     * deviceId gives CmdParamsCommon. The same extras with deviceId 5 give CmdParamsNotification.
     * Alias plus action alone gives CmdParamsAlias. A missing action, or an alias without key and
     * name, gives null.
     */
    private fun cmdExtras(intent: Intent): CmdParams? {
        val action = intent.action
        val key = getKeyExtra(intent)
        val name = getNameExtra(intent)
        val alias = getAliasExtra(intent)
        val deviceId = getDeviceIdExtra(intent)

        return when {
            action != null && key != null && name != null -> {

                if (deviceId == INVALID_DEVICE_ID)
                    CmdParamsCommon(
                        cmdName = name,
                        cmdKey = key,
                        action = action
                    )
                else
                    CmdParamsNotification(
                        deviceId = deviceId,
                        cmdName = name,
                        cmdKey = key,
                        action = action
                    )
            }
            alias != null && action != null -> {
                CmdParamsAlias(
                    alias = alias,
                    action = action
                )
            }
            else -> null
        }
    }

    private fun getAliasExtra(intent: Intent): String? = intent.getStringExtra("commandAlias")
    private fun getKeyExtra(intent: Intent): String? = intent.getStringExtra("commandKey")
    private fun getNameExtra(intent: Intent): String? = intent.getStringExtra("commandName")
    /**
     * The default of -1 equals INVALID_DEVICE_ID. An explicit -1, or a deviceId stored with a
     * non-Long type, therefore also counts as unbound.
     */
    private fun getDeviceIdExtra(intent: Intent): Long = intent.getLongExtra("deviceId", -1)
}
