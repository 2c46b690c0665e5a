/*
 * Shows a dialog for choosing the allowed over-speed on a picker. The view is inflated with data
 * binding; then, once the activity exists, the speed limit view model is fetched against the
 * activity, bound to the layout and observed. Each speedLimit value refills the title and the
 * picker, and a closeDialog event dismisses the dialog. The companion's open and close show or
 * look up the dialog under a tag, TAG by default.
 */
package ru.bravania.app.feature.device.speedlimit

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogOverspeedBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.model.SpeedLimit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "OverSpeedDialogFragment"

class OverSpeedDialogFragment : SpeedLimitDialogFragment() {
    private lateinit var binding: FragmentDialogOverspeedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Color 0 is fully transparent, so only the layout's own background shows; the dialog's
        // window must exist at this point or the !! throws.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(0))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_overspeed, container, false)
        // Lets LiveData referenced from the layout update the bound views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory and viewModel are fields of the parent class and are only set here, so
        // nothing may use them earlier in the lifecycle.
        viewModelFactory = getDeviceFeatureComponent(requireActivity()).mapSettingsViewComponent.build()
            .speedLimitViewModelFactory
        // The view model is requested against the activity rather than this fragment.
        viewModel = viewModelFactory.of(requireActivity()).get(SpeedLimitViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.speedLimit.observe(viewLifecycleOwner) { speedLimit: SpeedLimit ->
            val measureUnits: String = getUnitsString(speedLimit.measureUnits)
            with(binding) {
                overSpeedTitle.text = String.format(resources.getString(R.string.overspeed_title), measureUnits)
                overSpeedPicker.run {
                    // The range is set before the value, so the new value is checked against the
                    // new bounds. displayedValues supplies one label per value from minOverSpeed
                    // to maxOverSpeed; for example, 0 to 20 needs 21 labels.
                    minValue = speedLimit.minOverSpeed
                    maxValue = speedLimit.maxOverSpeed
                    value = speedLimit.overSpeed
                    displayedValues = speedLimit.overSpeedPickerDisplayedValues
                }
            }
        }

        // The event carries no data; any emission closes the dialog.
        viewModel.closeDialog.observe(viewLifecycleOwner) { _: Unit -> dismiss() }
    }

    companion object {
        /**
         * Lets Java callers open the dialog with the default tag, since Kotlin default arguments
         * are not visible there.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): OverSpeedDialogFragment? = open(fm, TAG)

        fun open(
            fm: FragmentManager?,
            tag: String = TAG
        ): OverSpeedDialogFragment? {
            // With no fragment manager, nothing is shown and null is returned; otherwise a new
            // dialog is created and shown on every call.
            if (fm != null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                return newInstance().apply {
                    show(fm, tag)
                }
            }
            return null
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? =
            fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }

        private fun newInstance(): OverSpeedDialogFragment = OverSpeedDialogFragment()
    }
}
