/*
 * Shows a dialog where the user picks how many minutes a remote engine start should run, then
 * passes the pick to CommandsViewModel as a start request. The companion's open creates the
 * fragment with the device id and command key as arguments, and onCreate rebuilds a
 * CmdApproveRequired from them. onActivityCreated connects two view models:
 * EngineStartMinutesViewModel, owned by the dialog, fills the picker and raises the post-command
 * and dismiss events, while CommandsViewModel, obtained with the activity as owner, sends the
 * start request. Setup spans three callbacks: onActivityCreated writes into the binding, so
 * onCreateView has to inflate it first.
 */
package ru.bravania.app.feature.device.commands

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
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogEngineStartMinutesBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val KEY_DEVICE_ID = "deviceId"
/**
 * Used both as the default fragment tag for open and close and as the log tag.
 */
private const val TAG = "EngineStartMinutesDialogFragment"
private const val KEY_CMD = "cmdKey"

/**
 * Диалоговое окно для выбора минут для удаленного запуска.
 */
class EngineStartMinutesDialogFragment : DialogFragment() {

    private lateinit var viewModelFactory: EngineStartMinutesViewModelFactory

    private lateinit var viewModel: EngineStartMinutesViewModel

    private lateinit var commandsViewModelFactory: CommandViewModelFactory

    private lateinit var commandsViewModel: CommandsViewModel

    private lateinit var binding: FragmentDialogEngineStartMinutesBinding

    private lateinit var approveRequired: CmdApproveRequired

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceId = arguments?.getLong(KEY_DEVICE_ID)
            ?: error("deviceId must not ne null")
        val cmdKey = arguments?.getString(KEY_CMD)
            ?: error("cmdKey must not ne null")
        // Built before any view exists so the post-command observer can send it later; a dialog
        // created without arguments fails here with an IllegalStateException.
        approveRequired = CmdApproveRequired(deviceId, cmdKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_engine_start_minutes,
            container,
            false
        )
        // Lets binding expressions in the layout observe LiveData and refresh while this fragment
        // is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a new commandComponent; the commands view model is requested with the
        // activity as owner, unlike the minutes view model, which uses the dialog itself.
        commandsViewModelFactory = requireActivity()
            .getDeviceFeatureComponent()
            .commandComponent
            .build()
            .viewModelFactory
        commandsViewModel = commandsViewModelFactory.of(requireActivity())
            .get(CommandsViewModel::class.java)

        viewModelFactory = requireActivity()
            .getDeviceFeatureComponent()
            .commandComponent
            .build()
            .engineStartMinutesViewModelFactory
        viewModel = viewModelFactory.of(this)
            .get(EngineStartMinutesViewModel::class.java)

        // Exposes the minutes view model to the layout's binding expressions.
        binding.viewModel = viewModel

        // onDoneClick fires this event before dismiss, so the start request is sent with the
        // chosen minutes before the dialog asks to close.
        viewModel.onNeedPostCommand.observe(viewLifecycleOwner, Observer {
            commandsViewModel.startEngineMinutes(approved = approveRequired, minutes = it)
        })

        viewModel.dismiss.observe(viewLifecycleOwner, Observer {
            // Allowing state loss avoids the exception a plain dismiss throws after the activity
            // has saved its state.
            dismissAllowingStateLoss()
        })

        viewModel.engineStartMinutes.observe(viewLifecycleOwner, Observer {
            // The range is set before value because NumberPicker clamps value to it;
            // displayedValues must hold maxValue - minValue + 1 entries, 56 for a 5..60 range.
            binding.minutesPicker.run {
                minValue  = it.minValue
                maxValue = it.maxValue
                value = it.currentValue
                displayedValues = it.displayedValues
            }
        })
    }

    companion object {

        /**
         * Overload without the tag parameter so Java callers, who cannot use Kotlin default
         * arguments, can open the dialog.
         */
        @JvmStatic
        fun open(
            item: CmdApproveRequired,
            fm: FragmentManager?
        ): EngineStartMinutesDialogFragment? = open(item, fm, TAG)

        fun open(
            item: CmdApproveRequired,
            fm: FragmentManager?,
            tag: String = TAG
        ): EngineStartMinutesDialogFragment? = fm?.run {
            SLog.v(TAG, "[open] tag: %s", tag)
            newInstance(item)
                .also { it.show(fm, tag) }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null or no fragment has this tag; a fragment found under the tag
         * that is not a DialogFragment is left open.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? = fm
            ?.findFragmentByTag(tag)?.let { fragment ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }

        /**
         * Passing the ids through arguments lets onCreate restore them when the system recreates
         * the fragment.
         */
        private fun newInstance(item: CmdApproveRequired) = EngineStartMinutesDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_DEVICE_ID, item.deviceId)
                putString(KEY_CMD, item.key)
            }
        }
    }
}
