/*
 * Shows a battery dialog whose buttons post an update command, open the battery chart, or just
 * close; each path dismisses the dialog. The layout is inflated in onCreateView, and the command
 * view model is built and bound in onActivityCreated; clicks use it afterwards. Companion helpers
 * show or dismiss the dialog by fragment tag.
 */
package ru.bravania.app.feature.device.control

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.commands.CommandViewModelFactory
import ru.bravania.app.feature.device.commands.CommandsViewModel
import ru.bravania.app.feature.device.databinding.FragmentDialogBatteryBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Serves both as the log tag and as the default fragment tag for open and close.
 */
private const val TAG = "BatteryDialogFragment"

class BatteryDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogBatteryBinding
    private lateinit var viewModelFactory: CommandViewModelFactory
    private lateinit var viewModel: CommandsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The !! throws if the fragment has no dialog or window at this point; clearing the window
        // background leaves only the inflated layout drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_battery, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
                .commandComponent
                .build()
                .viewModelFactory

        // Uses the activity as owner, so the view model is not tied to this short-lived dialog.
        viewModel = viewModelFactory.of(requireActivity())
                .get(CommandsViewModel::class.java)
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before onActivityCreated assigns viewModel; this works because a click
        // can only arrive after that.
        binding.updateBattery.setOnClickListener {
            viewModel.postCmd("update_info")
            dismiss()
        }
        binding.chartBattery.setOnClickListener {
            viewModel.navigateToBatteryChart()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private fun newInstance(): BatteryDialogFragment =
            BatteryDialogFragment()

        @JvmStatic
        fun open(fm: FragmentManager?): BatteryDialogFragment? = open(fm, TAG)

        /**
         * Returns null without showing when fm is null. Each call shows a new instance, so two
         * calls with one tag stack two dialogs.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): BatteryDialogFragment? {
            if (fm == null) return null

            SLog.v(TAG, "[open] tag: %s", tag)
            return newInstance().apply {
                show(fm, tag)
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            // Null comes back when fm is null, no fragment has the tag, or that fragment is not a
            // DialogFragment. dismissAllowingStateLoss lets this run even after state is saved.
            val fragment = fm?.findFragmentByTag(tag) ?: return null
            SLog.v(TAG, "[close] tag: %s", tag)
            return (fragment as? DialogFragment)?.run {
                dismissAllowingStateLoss()
            }
        }
    }
}
