/*
 * Shows a dialog that asks the user to confirm a command for a named device. open() and
 * newInstance() pack the device name, command key and description into the arguments, and
 * onCreate() reads them back. The views are bound to a view model taken from the view component,
 * and the dialog reacts to its confirm, error and not-supported events. Any dismissal through
 * dismiss() (cancel button, error, not supported) finishes the hosting task, while
 * dismissAllowingStateLoss(), which close() uses, sets closedByHost and leaves the activity
 * running.
 */
package ru.bravania.app.feature.cmdconfirmation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.feature.cmdconfirmation.databinding.DialogCmdConfirmationFragmentBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class CmdConfirmationDialog : DialogFragment() {

    private lateinit var cmdKey: String
    private lateinit var cmdDescription: String
    private lateinit var deviceName: String

    private lateinit var binding: DialogCmdConfirmationFragmentBinding
    private lateinit var viewModelFactory: CmdConfirmationViewModelFactory
    private lateinit var viewModel: CmdConfirmationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the lateinit fields stay unset, and the read of deviceName in
        // onViewCreated throws. With arguments, any missing key fails here through error().
        // newInstance() always writes all three keys.
        arguments?.let { args ->
            cmdKey = args.getString(EXTRA_CMD_KEY)
                ?: error("no cmd key provided")
            cmdDescription = args.getString(EXTRA_CMD_DESC)
                ?: error("no cmd description provided")
            deviceName = args.getString(EXTRA_DEVICE_NAME)
                ?: error("no device name provided")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The `!!` throws unless the fragment is being shown as a dialog with a window.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_cmd_confirmation_fragment,
                container,
                false
            )
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh while this
        // fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val component = getCmdConfirmationViewComponent(requireActivity())
        viewModelFactory = component.getViewModelFactory()
        viewModel = viewModelFactory.of(requireActivity()).get(CmdConfirmationViewModel::class.java)
        binding.viewModel = viewModel

        // Once the view model reports a confirmation, the done button is disabled for the rest of
        // this view's life.
        viewModel.getOnConfirmAction().observe(viewLifecycleOwner, Observer {
            binding.done.isEnabled = false
        })

        // This calls dismiss(), not dismissAllowingStateLoss(), so closedByHost stays false and
        // onDismiss also finishes the task after the toast.
        viewModel.getOnCommandError().observe(viewLifecycleOwner, Observer {
            showShortToast(ru.bravania.app.R.string.error_has_occured)
            dismiss()
        })

        // Closes with no message, and the task is finished as it is on an error.
        viewModel.getOnCommandNotSupportedError().observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cmdConfirmationDeviceName.text = deviceName
        binding.cmdConfirmationText.text =
            getString(ru.bravania.app.R.string.cmd_confirmation_text, cmdDescription)
        // Cancel leaves closedByHost false, so onDismiss ends the hosting task.
        binding.cancel.setOnClickListener { dismiss() }
    }

    companion object {

        /**
         * Returns null and shows nothing when fm is null. The default tag matches the one
         * close(fm) looks for.
         */
        @JvmStatic
        fun open(
            fm: FragmentManager?,
            deviceName: String,
            cmdKey: String,
            cmdDescription: String,
            tag: String = TAG
        ): CmdConfirmationDialog? = fm?.let {
            newInstance(
                deviceName,
                cmdKey,
                cmdDescription
            ).apply { show(it, tag) }
        }

        @JvmStatic
        fun close(fm: FragmentManager?) = close(fm, TAG)

        /**
         * Returns null when fm is null or no fragment has the tag, and ignores a match that is not
         * a DialogFragment. A match of this class gets closedByHost set, so its activity keeps
         * running.
         */
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.let {
            fm.findFragmentByTag(tag)?.let {
                SLog.v(
                    TAG,
                    "[close] tag: %s",
                    tag
                )
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        fun newInstance(deviceName: String, cmdKey: String, cmdDescription: String) =
            CmdConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CMD_KEY, cmdKey)
                    putString(EXTRA_CMD_DESC, cmdDescription)
                    putString(EXTRA_DEVICE_NAME, deviceName)
                }
            }
    }

    /**
     * Only the dismissAllowingStateLoss override sets this, and only onDismiss reads it.
     */
    private var closedByHost = false

    override fun dismissAllowingStateLoss() {
        closedByHost = true
        super.dismissAllowingStateLoss()
    }

    // Closing the dialog also closes the hosting task, unless the host closed it to replace it
    // (close() or dismissAllowingStateLoss()).
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!closedByHost) activity?.finishAndRemoveTask()
    }
}

/**
 * The EXTRA keys must match between newInstance() and onCreate(). TAG serves as both the default
 * fragment tag and the log tag.
 */
private const val TAG = "CmdConfirmationDialog"
private const val EXTRA_CMD_KEY = "cmdKey"
private const val EXTRA_CMD_DESC = "cmdDescription"
private const val EXTRA_DEVICE_NAME = "deviceName"
