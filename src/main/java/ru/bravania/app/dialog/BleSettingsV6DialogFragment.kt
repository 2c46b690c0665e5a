/*
 * Shows a non-cancelable dialog that offers to open the system Bluetooth settings. A parent
 * fragment adds it with open and removes it with close. Both use the parent's child fragment
 * manager and the same tag, so close only finds a dialog that open added there. Continue opens the
 * settings and then dismisses the dialog, while cancel only dismisses it.
 */
package ru.bravania.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogBleV6Binding

private const val TAG = "BleSettingsV6DialogFragment"

class BleSettingsV6DialogFragment : DialogFragment() {

    companion object {

        fun newInstance() = BleSettingsV6DialogFragment()

        fun open(parent: Fragment): BleSettingsV6DialogFragment {
            return newInstance().also {
                // Back presses and outside taps do not dismiss it, so only the two buttons close
                // it.
                it.isCancelable = false
                it.show(parent.childFragmentManager, TAG)
            }
        }

        /**
         * Returns null when parent is null or when no dialog with this tag is attached.
         */
        fun close(parent: Fragment?) = parent?.let {
            val dialog = it.childFragmentManager.findFragmentByTag(TAG) as? DialogFragment
            dialog?.dismissAllowingStateLoss()
        }

    }

    private lateinit var binding: FragmentDialogBleV6Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Clears the default window background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_ble_v6,
            container,
            false
        )
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueBtn.setOnClickListener {
            requireContext().openBluetoothSettings()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

    }

}
