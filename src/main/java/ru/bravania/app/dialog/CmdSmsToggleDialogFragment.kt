/*
 * Shows a non-cancelable dialog that offers an on and an off SMS code for one command and passes
 * the command's phone and the chosen code to openSmsApp. The command travels as a Parcelable in
 * the arguments bundle: newInstance stores it, onCreate reads it back before any view exists, and
 * onViewCreated binds it into the title and both button handlers. Every way out of the dialog
 * (either send button, cancel, or the fragment stopping) dismisses it with state loss allowed.
 */
package ru.bravania.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.R
import ru.bravania.app.cmd.CmdToggleSms
import ru.bravania.app.databinding.FragmentDialogCmdToggleBinding
import ru.bravania.app.util.defaultActivityNotFoundMessage
import ru.bravania.lib.std.android.openSmsApp

class CmdSmsToggleDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentDialogCmdToggleBinding

    private lateinit var command: CmdToggleSms

    companion object {
        /**
         * Returns null and shows nothing when fm is null; otherwise it creates a new instance and
         * shows it under tag, which defaults to TAG. No existing fragment with that tag is checked
         * first.
         */
        fun open(fm: FragmentManager?, cmd: CmdToggleSms, tag: String = TAG): CmdSmsToggleDialogFragment? {
            return fm?.let {
                newInstance(cmd).apply {
                    show(fm, tag)
                }
            }
        }

        private fun newInstance(cmd: CmdToggleSms) = CmdSmsToggleDialogFragment().apply {
            // With isCancelable false, back presses and outside taps do nothing, so the dialog
            // closes only through the buttons or onStop.
            isCancelable = false
            arguments = Bundle().apply {
                putParcelable(KEY_ITEM_COMMAND, cmd)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getParcelable overload and older versions use the untyped
        // one; a missing bundle or command throws IllegalStateException, so instances must come
        // from newInstance.
        command = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable(KEY_ITEM_COMMAND, CmdToggleSms::class.java)
            else
                it.getParcelable(KEY_ITEM_COMMAND)
        } ?: error("command must be provided")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_cmd_toggle, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            dialogTitle.text = command.name
            dialogDesc.text = getString(R.string.cmd_failed_toggle_description)

            with(cmdOnButton) {
                // Both buttons are set visible here whatever their initial visibility in the
                // layout.
                visibility = View.VISIBLE
                setOnClickListener {
                    sendSms(context, command.phone, command.smsOn)
                }
            }

            with(cmdOffButton) {
                visibility = View.VISIBLE
                setOnClickListener {
                    sendSms(context, command.phone, command.smsOff)
                }
            }

            cancelButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun sendSms(context: Context, phone: String, code: String) {
        // openSmsApp returns a Result, and only a failure is reported through
        // defaultActivityNotFoundMessage; the dialog is dismissed in both cases.
        context.openSmsApp(phone, code).exceptionOrNull()?.let {
            defaultActivityNotFoundMessage(context, it)
        }
        dismissAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
        // Dismissing on stop closes the dialog whenever the screen leaves the foreground, and
        // state loss is allowed because onStop may run after state has been saved.
        dismissAllowingStateLoss()
    }
}

private const val KEY_ITEM_COMMAND = "itemCommand"

private const val TAG = "CmdToggleDialogFragment"
