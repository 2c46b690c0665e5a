/*
 * Shows a non-cancelable dialog that offers to open the system Bluetooth settings. open creates
 * the dialog and shows it in the parent fragment's child fragment manager under TAG. close looks
 * it up by that same tag, so both must use the same fragment manager and tag. Either button
 * dismisses the dialog, but only the continue button first opens Bluetooth settings.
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
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.openBluetoothSettings
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogBleV5Binding

private const val TAG = "BleSettingsV5DialogFragment"

class BleSettingsV5DialogFragment() : DialogFragment() {

    companion object {

        fun open(parent: Fragment): BleSettingsV5DialogFragment {
            val f = BleSettingsV5DialogFragment.newInstance()
            f.isCancelable = false
            f.show(parent.childFragmentManager, TAG)
            return f
        }

        /**
         * Returns null when the parent is null or no dialog with this tag is attached.
         * dismissAllowingStateLoss lets it run even after the parent's state has been saved.
         */
        fun close(parent: Fragment?) = parent?.childFragmentManager?.findFragmentByTag(TAG)?.run {
            (this as? DialogFragment)?.dismissAllowingStateLoss()

        }

        private fun newInstance() = BleSettingsV5DialogFragment()
    }

    private lateinit var binding: FragmentDialogBleV5Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A DialogFragment creates its dialog before onCreateView, so the dialog is present here.
        // Clearing the window background leaves only the inflated layout visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ble_v5, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener {
            this.requireContext().openBluetoothSettings()
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
