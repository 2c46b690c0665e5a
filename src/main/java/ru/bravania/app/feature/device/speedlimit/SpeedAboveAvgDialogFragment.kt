/*
 * Shows the picker dialog for the above-average speed alert and keeps it in step with
 * SpeedLimitViewModel. onCreateView inflates the view. onActivityCreated then obtains the view
 * model against the activity, binds it to the layout, and fills the title and picker from each
 * speedLimit update. A closeDialog event dismisses the dialog. The companion's open and close show
 * it or dismiss it by fragment tag.
 */
package ru.bravania.app.feature.device.speedlimit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogSpeedAboveAvgBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "SpeedAboveAvgDialogFragment"

/**
 * Диалог настройки 'Уведомление о превышении средней скорости'
 */
class SpeedAboveAvgDialogFragment : SpeedLimitDialogFragment() {

    private lateinit var binding: FragmentDialogSpeedAboveAvgBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Needs the dialog and its window to exist here: a null dialog makes the chain yield null
        // and !! throws. The default background is replaced with a transparent one so only the
        // inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_dialog_speed_above_avg, container, false)
        // Lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val component = requireActivity().getDeviceFeatureComponent()
        viewModelFactory = component.mapSettingsViewComponent.build().speedLimitViewModelFactory
        // Looked up with the activity rather than this fragment as owner. It must be assigned
        // before the observers below, which read viewModel and the lateinit fields of the base
        // class.
        viewModel = viewModelFactory.of(requireActivity()).get(SpeedLimitViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.speedLimit.observe(viewLifecycleOwner) { speedLimit ->
            val unitsString = getUnitsString(speedLimit.measureUnits)
            binding.speedAboveAvgTitle.text =
                    String.format(resources.getString(R.string.above_average_speed_title), unitsString)
            // Bounds are set before value because NumberPicker clamps value into its current
            // range. displayedValues labels each position, e.g. position 12 shows "60" in km.
            binding.speedPicker.apply {
                minValue = speedLimit.minSpeedAboveAvg
                maxValue = speedLimit.maxSpeedAboveAvg
                value = speedLimit.speedAboveAvg
                displayedValues = speedLimit.speedAboveAvgPickerDisplayedValues
            }
        }
        viewModel.closeDialog.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    companion object {
        private fun newInstance(): SpeedAboveAvgDialogFragment {
            return SpeedAboveAvgDialogFragment()
        }

        /**
         * Single-argument form exposed to Java as a static method, always using TAG.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): SpeedAboveAvgDialogFragment? = open(fm, TAG)

        /**
         * Each call creates and shows a new dialog under the tag without checking for one already
         * shown. A null manager shows nothing and returns null. show only commits a transaction,
         * so the fragment is not yet attached when this returns.
         */
        fun open(
                fm: FragmentManager?,
                tag: String = TAG
        ): SpeedAboveAvgDialogFragment? {
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                val fragment = newInstance()
                fragment.show(it, tag)
                return fragment
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when the manager is null, no fragment has the tag, or that fragment is not
         * a DialogFragment. dismissAllowingStateLoss still works after state has been saved.
         */
        fun close(
                fm: FragmentManager?,
                tag: String = TAG
        ): Unit? {
            return fm?.let {
                it.findFragmentByTag(tag)?.let {
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (it as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
