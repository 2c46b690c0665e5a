/*
 * Shows a non-cancelable dialog that carries a device address and hands it to the parent fragment
 * when the accept button is tapped. open stores the address in the arguments and shows the dialog
 * through the parent's childFragmentManager, which satisfies the Listener check in onAttach. The
 * address is read from the arguments only on first use, in the click handler. close looks the
 * dialog up under the same tag in that child manager and dismisses it, allowing state loss.
 */
package ru.bravania.app.feature.device.settings.ble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDisclaimerBinding

private const val TAG = "BleDisclaimerDialogFragment"

private const val ARGS_ADDRESS = "address"

class BleDisclaimerDialogFragment : DialogFragment() {
    /**
     * Read on first access from the arguments, so it is restored after recreation; it throws
     * IllegalStateException if the arguments lack the key.
     */
    private val address: String by lazy {
        arguments?.getString(ARGS_ADDRESS) ?: error("address must not be null")
    }
    private lateinit var listener: Listener
    private lateinit var binding: FragmentDialogBleDisclaimerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog shown through an activity's manager has no parentFragment, so it fails here
        // with IllegalStateException before any cast.
        if (parentFragment !is Listener) {
            error("parentFragment must implement Listener interface: " + parentFragment)
        }
        listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the default window background so only the inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_ble_disclaimer, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.acceptBtn.setOnClickListener {
            // The listener is notified before dismiss, so the parent receives the address while
            // this dialog is still attached.
            listener.onDisclaimerAccepted(address)
            dismiss()
        }
    }

    interface Listener {
        fun onDisclaimerAccepted(address: String)
    }

    companion object {
        /**
         * Uses the parent's child manager so onAttach can find the parent as Listener;
         * isCancelable false means only the accept button or close dismisses it.
         */
        fun open(parent: Fragment, address: String) {
            newInstance(address).apply {
                isCancelable = false
                show(parent.childFragmentManager, TAG)
            }
        }

        /**
         * Returns null when parent is null or when no dialog is found under TAG.
         */
        fun close(parent: Fragment?): Unit? {
            return parent?.childFragmentManager?.findFragmentByTag(TAG)?.run {
                (this as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(address: String): BleDisclaimerDialogFragment {
            return BleDisclaimerDialogFragment().apply {
                arguments = Bundle().apply {
                    // Kept in the arguments rather than a field so the address is restored when
                    // the fragment is recreated.
                    putString(ARGS_ADDRESS, address)
                }
            }
        }
    }
}
