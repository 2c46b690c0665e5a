/*
 * Shows a speech-recognition dialog and turns its result into either an SMS intent or a broadcast
 * to a command-confirmation receiver. Recognizer callbacks arrive through the RecognizerManager
 * overrides and go to SpeechInfoViewModel, whose LiveData streams set the title, status text and
 * pulse scale, and report errors. The Dagger component must be built in onCreate before
 * onActivityCreated reads the factory from it, and the binding must exist before any observer
 * writes to it. Most outcomes, including cancel, errors, SMS and broadcast, end by calling
 * finishAndRemoveTask on the host activity.
 */
package ru.bravania.app.speechwidget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import ru.bravania.app.speechwidget.databinding.DialogSpeechInfoBinding
import ru.bravania.app.speechwidget.model.CommandNotSupportedException
import ru.bravania.app.speechwidget.model.Status
import ru.bravania.app.speechwidget.model.SupportedCommands
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.mvvm.of
import ru.bravania.sdk.SdkManager

/**
 * Serves as both the dialog UI and the RecognizerManager whose callbacks feed the view model; the
 * empty constructor lets the framework recreate the fragment.
 */
class SpeechInfoDialog() : DialogFragment(), RecognizerManager {
    private lateinit var binding: DialogSpeechInfoBinding
    private lateinit var viewModel: SpeechInfoViewModel
    private lateinit var viewModelFactory: SpeechInfoViewModelFactory
    private lateinit var featureComponent: SpeechWidgetComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built from the shared SDK component with the application context and a main-thread
        // scheduler, so the view model's results are delivered on the UI thread.
        featureComponent = DaggerSpeechWidgetComponent
            .builder()
            .module(SpeechWidgetModule())
            .sdkComponent(SdkManager.sdkComponent)
            .context(requireActivity().applicationContext)
            .scheduler(AndroidSchedulers.mainThread())
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_speech_info, container, false)
        // Lets LiveData-bound expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        binding.cancelButton.setOnClickListener {
            // dismissAllowingStateLoss does not throw if state was already saved; the host task is
            // then closed as well.
            dismissAllowingStateLoss()
            requireActivity().finishAndRemoveTask()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(SpeechInfoViewModel::class.java)

        // Observers run after onCreateView, so binding is initialized, and they are bound to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        observeDeviceName()
        observeDeviceNotSelected()
        observeError()
        observeRecognize()
        observeStatus()
        observeVolumePercent()
    }

    private fun observeDeviceName() {
        viewModel.deviceName.observe(viewLifecycleOwner) {
            binding.title.text = it
        }
    }

    private fun observeDeviceNotSelected() {
        viewModel.onDeviceNotSelected.observe(viewLifecycleOwner) {
            showErrorToast(R.string.device_not_selected_widget)
            requireActivity().finishAndRemoveTask()
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            SLog.w(TAG, "[onError] error = %s", it)

            // An unsupported command only dismisses this dialog without finishing the activity, so
            // the follow-up dialog can show in the same fragment manager; any other error shows a
            // toast and finishes.
            when (it) {
                is CommandNotSupportedException -> {
                    dismissAllowingStateLoss()
                    CommandNotRecognizedDialog.open(
                        requireActivity().supportFragmentManager,
                        it.message
                    )
                }
                else -> showErrorToast(R.string.recognize_speech_error)
            }
        }
    }

    private fun observeRecognize() {
        viewModel.onRecognize.observe(viewLifecycleOwner) {
            SLog.w(TAG, "[onRecognize] command = %s", it)

            val smsCode = it.smsCode
            val phoneNumber = it.phoneNumber

            // The SMS path needs both smsCode and phoneNumber to be non-null; if either is null,
            // the command is broadcast instead.
            if (smsCode != null && phoneNumber != null) sendSms(requireActivity(), phoneNumber, smsCode) else postCmd(it.command)
        }
    }

    private fun observeStatus() {
        viewModel.status.observe(viewLifecycleOwner) {
            // Only RECOGNIZING changes visibility, swapping the pulse and icon for the progress
            // view; any status outside these three is treated as a recognition error.
            when (it) {
                Status.READY_TO_LISTEN -> binding.status.text = getString(R.string.status_ready)
                Status.LISTENING -> binding.status.text = getString(R.string.status_listen)
                Status.RECOGNIZING -> {
                    binding.status.text = getString(R.string.status_recognize)
                    binding.pulseLayout.visibility = View.INVISIBLE
                    binding.icon.visibility = View.INVISIBLE
                    binding.progress.visibility = View.VISIBLE
                }
                else -> showErrorToast(R.string.recognize_speech_error)
            }
        }
    }

    private fun observeVolumePercent() {
        viewModel.volumePercent.observe(viewLifecycleOwner) {
            // The same value scales both axes, so the pulse grows evenly: 1.2 makes it 20% larger.
            binding.pulseLayout.scaleX = it!!
            binding.pulseLayout.scaleY = it
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel by back press or outside touch also closes the host task.
        requireActivity().finishAndRemoveTask()
    }

    private fun sendSms(context: Context, phone: String, text: String?) {
        SLog.w(TAG, "[sendSms] phone = %s", phone)
        // The task is finished before the SMS activity starts; failures to build or start the
        // intent are only logged.
        requireActivity().finishAndRemoveTask()

        try {
            val intent = prepareIntent(SMS_ACTION_PREFIX, phone)

            intent.putExtra(SMS_BODY, text)

            context.startActivity(intent)
        } catch (err: Throwable) {
            SLog.w(TAG, "[sendSms] err = %s", err)
            err.printStackTrace()
        }
    }

    private fun prepareIntent(actionPrefix: String, phone: String): Intent {
        // A colon is added in either case, plus a plus sign only when the number has none
        // anywhere: "123" gives "sms:+123" and "+123" gives "sms:+123".
        val prefix = "$actionPrefix${if (phone.contains("+")) ":" else ":+"}"

        val intent = BaseIntent().apply {
            setAction(ACTION_VIEW)

            // NO_HISTORY keeps the SMS screen out of the back stack, and NEW_TASK starts it in its
            // own task, since this one is being removed.
            addFlags(FLAG_ACTIVITY_NO_HISTORY)
            addFlags(FLAG_ACTIVITY_NEW_TASK)

            data = Uri.parse("$prefix$phone")
        }

        return intent
    }

    // Hands the recognized command to the confirmation receiver, found by class name
    private fun postCmd(cmd: SupportedCommands) {
        // The receiver class is loaded by name, and Class.forName throws ClassNotFoundException if
        // it is absent; nothing here catches that.
        val intent = BaseIntent(
            requireActivity(),
            Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver")
        ).apply {
            action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SEMANTIC"
            // Locale.ROOT keeps the lowercase alias independent of the device locale, so LOCK
            // always becomes lock.
            putExtra(EXTRA_COMMAND_ALIAS, cmd.name.lowercase(Locale.ROOT))
        }
        requireContext().sendBroadcast(intent)
        requireActivity().finishAndRemoveTask()
    }

    private fun showErrorToast(@StringRes errorMessage: Int) {
        // Does nothing once the fragment is detached, because there is no activity to show a toast
        // in or to finish.
        activity?.let {
            it.showShortToast(errorMessage)
            it.finishAndRemoveTask()
        }
    }

    override fun onResult(result: String) {
        // A result equal to EMPTY_RESULT counts as a failed recognition; any other result is sent
        // to the view model.
        if (result == EMPTY_RESULT) showErrorToast(R.string.recognize_speech_error) else viewModel.recognize(result)
    }

    override fun onError(@StringRes error: Int) { showErrorToast(error) }

    /**
     * These callbacks are passed to the view model unchanged, which updates the status and volume
     * LiveData observed above.
     */
    override fun onStartListening() = viewModel.onStartListening()

    override fun onStopListening() = viewModel.onStopListening()

    override fun onReady() = viewModel.onReady()

    override fun onVolumeChanged(db: Float) = viewModel.onVolumeChanged(db)

    companion object {

        @JvmStatic
        fun open(fm: FragmentManager?, tag: String = TAG): SpeechInfoDialog? {
            return if (fm != null) {
                newInstance().apply { show(fm, tag) }
            } else {
                null
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            return fm?.let { m ->
                m.findFragmentByTag(tag)?.let {
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (it as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }

        private fun newInstance(): SpeechInfoDialog {
            return SpeechInfoDialog().apply {
                val args = Bundle()

                arguments = args
            }
        }
    }
}

private const val TAG = "SpeechInfoDialog"

private const val SMS_ACTION_PREFIX = "sms"

/**
 * This is the standard extra key that SMS apps read as the prefilled message text.
 */
private const val SMS_BODY = "sms_body"

/**
 * The extra key under which postCmd puts the lowercase command alias.
 */
private const val EXTRA_COMMAND_ALIAS = "commandAlias"

private const val EMPTY_RESULT = ""
