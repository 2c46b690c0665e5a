/*
 * Shows a non-cancelable dialog whose layout is bound to the same BleSettingsViewModel instance
 * that its parent fragment uses. onCreateView inflates the data-binding layout over a transparent
 * window. onActivityCreated then builds the BLE settings subcomponent and resolves the view model
 * from the parent fragment's store. The companion open and close show and dismiss the dialog by
 * tag on the given FragmentManager, and both do nothing and return null when that manager is null.
 */
package ru.bravania.app.feature.device.settings.ble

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
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDeviceSearchBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Serves both as the log tag and as the default tag that open and close use, so the two calls find
 * the same dialog unless a caller passes another tag.
 */
private const val TAG = "BleDeviceSearchDialogFragment"

class BleDeviceSearchDialogFragment : DialogFragment() {
    private lateinit var viewModelFactory: BleSettingsViewModelFactory
    private lateinit var viewModel: BleSettingsViewModel
    private lateinit var binding: FragmentDialogBleDeviceSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the inflated layout draws; when dialog is
        // null this step is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ble_device_search, container, false)
        // Lets LiveData expressions in the layout update while this fragment's lifecycle is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val component = activity.getDeviceFeatureComponent().bleSettingsComponent.build()
        viewModelFactory = component.getViewModelFactory()
        // Scoping to requireParentFragment shares the parent's view model instance; it throws if
        // the dialog was not added through a fragment's child manager.
        viewModel = viewModelFactory.of(requireParentFragment()).get(BleSettingsViewModel::class.java)
        binding.viewModel = viewModel
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(
            fm: FragmentManager?,
            tag: String = TAG
        ): BleDeviceSearchDialogFragment? {
            // Yields the shown instance, or null without showing anything when fm is null.
            return fm?.run {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply {
                    show(fm, tag)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? {
            // Returns null if no fragment has this tag; a fragment found under the tag that is not
            // a DialogFragment is left alone.
            return fm?.findFragmentByTag(tag)?.run {
                SLog.v(TAG, "[close] tag: %s", tag)
                (this as? DialogFragment)?.run {
                    // Dismisses even after state has been saved, so close is callable late in the
                    // lifecycle.
                    dismissAllowingStateLoss()
                }
            }
        }

        private fun newInstance(): BleDeviceSearchDialogFragment {
            return BleDeviceSearchDialogFragment().apply {
                // Back presses and outside taps do not dismiss it; only close or an explicit
                // dismiss does.
                isCancelable = false
            }
        }
    }
}
