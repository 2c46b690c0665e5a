/*
 * Shows why a command failed and, when the failure carries an SMS fallback, lets the user send the
 * command by SMS instead. showCmdFailedDialog chooses the path by context type. A
 * WhiteListedActivity or any other non-FragmentActivity context gets a toast, and a local
 * call-unsupported error opens the call app. Every other case shows this dialog through the
 * activity's fragment manager. The failed state travels in the fragment arguments as a Parcelable
 * and is read back in onCreate before any view is built.
 */
package ru.bravania.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.cmd.CmdLocalBleCompletedWithError
import ru.bravania.app.cmd.CmdLocalCallUnsupported
import ru.bravania.app.cmd.CmdLocalNoInternet
import ru.bravania.app.cmd.CmdRemote
import ru.bravania.app.cmd.CmdRemoteDeviceError
import ru.bravania.app.cmd.CmdRemoteDeviceOffline
import ru.bravania.app.cmd.CmdRemoteDeviceTimeout
import ru.bravania.app.cmd.CmdRemoteNoData
import ru.bravania.app.cmd.CmdRemoteUnexpectedStatus
import ru.bravania.app.cmd.CmdStateFailed
import ru.bravania.app.cmd.CmdToggleSms
import ru.bravania.app.cmd.SmsCodes
import ru.bravania.app.cmd.SmsFallback
import ru.bravania.app.cmd.SmsFallbackEmpty
import ru.bravania.app.cmd.SmsFallbackImpl
import ru.bravania.app.cmd.SmsSingle
import ru.bravania.app.databinding.FragmentDialogCmdFailedBinding
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.android.openSmsApp
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.sdk.security.WhiteListedActivity

class CmdFailedDialogFragment : DialogFragment() {

    companion object {

        private fun newInstance(state: CmdStateFailed): CmdFailedDialogFragment {
            return CmdFailedDialogFragment().apply {
                // Set before showing, so only the dialog's buttons can close it.
                isCancelable = false
                arguments = Bundle().apply {
                    putParcelable(KEY_STATE, state)
                }
            }
        }

        /**
         * Does nothing and returns null when fm is null. Otherwise it returns the commit id from
         * showAllowingStateLoss.
         */
        fun open(
            fm: FragmentManager?,
            state: CmdStateFailed,
            tag: String = TAG,
        ) = fm?.let {
            newInstance(state)
                .showAllowingStateLoss(
                    fragmentManager = it,
                    tag = tag,
                )
        }

        /**
         * Looks up the dialog by the tag, so a custom tag must be the same in open and close.
         */
        fun close(
            fm: FragmentManager?,
            tag: String = TAG,
        ) = fm?.findFragmentByTag(tag)
            ?.let { it as? DialogFragment }
            ?.dismissAllowingStateLoss()

        /**
         * Uses commitAllowingStateLoss instead of show, so opening after the host has saved its
         * state does not throw. In that case the dialog may be lost if the state is later
         * restored.
         */
        private fun Fragment.showAllowingStateLoss(
            fragmentManager: FragmentManager,
            tag: String,
        ): Int = fragmentManager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()

    }

    private lateinit var binding: FragmentDialogCmdFailedBinding

    private lateinit var state: CmdStateFailed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed getParcelable, and older versions use the deprecated
        // untyped one. Missing arguments or a missing key fail fast with an IllegalStateException.
        state = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_STATE, CmdStateFailed::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<CmdStateFailed>(KEY_STATE)
            }
        } ?: error("state must not ne null")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_cmd_failed,
            container,
            false
        )
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Description
        with(binding.cmdFailedDesc) {
            // An empty name uses the generic text. Otherwise the name is inserted into the
            // template and bolded from its first occurrence, e.g. start 4 and name length 3 give
            // the range 4 to 7. If the template text contains the name earlier, that earlier match
            // is bolded instead.
            text = if (state.cmdName.isEmpty()) {
                getString(R.string.cmd_failed_no_name)
            } else {
                val fullText = getString(R.string.cmd_failed, state.cmdName)
                val spanned = SpannableString(fullText)
                val start = spanned.indexOf(state.cmdName)
                if (start != INVALID_INDEX) {
                    val span = StyleSpan(Typeface.BOLD)
                    val end = start + state.cmdName.length
                    spanned.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                spanned
            }
            visibility = if (text.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Reason
        with(binding.cmdFailedReason) {
            // Only the five remote error kinds map to a reason. Any other error yields EMPTY,
            // which the blank check below turns into a hidden view.
            text = when (state.error) {
                is CmdRemoteDeviceError -> getString(R.string.cmd_failed_device_error)
                is CmdRemoteDeviceOffline -> getString(R.string.cmd_failed_device_offline)
                is CmdRemoteDeviceTimeout -> getString(R.string.cmd_failed_device_timeout)
                is CmdRemoteNoData -> getString(R.string.cmd_failed_no_data)
                is CmdRemoteUnexpectedStatus -> getString(R.string.cmd_failed_unexpected_status)
                else -> EMPTY
            }
            visibility = if (text.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Fallback
        val smsFallback = state.fallback as? SmsFallbackImpl
        // Only SmsFallbackImpl carries a phone and an SMS payload. For any other fallback the
        // button and hint keep the visibility set by the layout.
        if (smsFallback != null) {
            with(binding.sendSmsButton) {
                visibility = View.VISIBLE
                setOnClickListener { sendSms(smsFallback) }
            }
            with(binding.canSendSms) {
                visibility = View.VISIBLE
            }
        }

        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    /**
     * A single code opens the SMS app directly. On and off codes go to CmdSmsToggleDialogFragment
     * so the user can pick one, and any other payload shows a toast. The dialog dismisses itself
     * in every case.
     */
    private fun sendSms(fallback: SmsFallbackImpl) {
        when (val sms = fallback.sms) {
            is SmsSingle -> requireContext().sendSms(phone = fallback.phone, smsCode = sms.code)

            is SmsCodes -> CmdSmsToggleDialogFragment.open(
                fm = parentFragmentManager,
                cmd = CmdToggleSms(
                    name = state.cmdName,
                    phone = fallback.phone,
                    smsOn = sms.on,
                    smsOff = sms.off,
                ),
            )

            else -> showShortToast(R.string.cmd_sms_command_not_defined)
        }

        dismissAllowingStateLoss()
    }

}

private const val TAG = "CmdFailedDialogFragment"

internal fun Context.showCmdFailedDialog(state: CmdStateFailed) {

    // WhiteListedActivity is checked first, so such an activity gets a toast even if it is also a
    // FragmentActivity.
    when (this) {

        is WhiteListedActivity -> applicationContext.showLongToast(R.string.shortcut_cmd_error)

        is FragmentActivity -> {

            val localError = state.error
            // Opens the call app with the error's phone instead of the dialog. A launch failure is
            // passed to defaultActivityNotFoundMessage.
            if (localError is CmdLocalCallUnsupported) {
                openCallApp(phone = localError.phone)
                    .exceptionOrNull()
                    ?.let { defaultActivityNotFoundMessage(it) }
                return
            }

            CmdFailedDialogFragment.open(
                fm = supportFragmentManager,
                state = state,
                tag = TAG,
            )
        }

        else -> applicationContext.showShortToast(R.string.shortcut_cmd_error)

    }

}

/**
 * Launches the SMS app with the phone and code. A failed result is passed to
 * defaultActivityNotFoundMessage.
 */
private fun Context.sendSms(
    phone: String,
    smsCode: String,
) {
    openSmsApp(
        phone = phone,
        value = smsCode,
    )
        .exceptionOrNull()
        ?.let { defaultActivityNotFoundMessage(it) }
}

/**
 * Remote, no-internet and BLE completed-with-error failures carry their own fallback. Every other
 * error maps to SmsFallbackEmpty.
 */
private val CmdStateFailed.fallback: SmsFallback
    get() = when (val error = error) {
        is CmdRemote -> error.fallback
        is CmdLocalNoInternet -> error.fallback
        is CmdLocalBleCompletedWithError -> error.fallback
        else -> SmsFallbackEmpty
    }

private const val EMPTY = ""

/**
 * The value String.indexOf returns when the name is not found in the text.
 */
private const val INVALID_INDEX = -1

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val KEY_STATE = "state"
