/*
 * Shows a non-cancelable dialog for one address. When the user confirms, it passes that address to
 * the parent fragment through the nested Listener and then dismisses; cancel only dismisses. The
 * address is stored in the fragment arguments, so it survives recreation. The parent is checked
 * for the listener when the dialog attaches. open and close find the dialog by the shared TAG in
 * the parent's child fragment manager.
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
import ru.bravania.app.feature.device.databinding.FragmentDialogOccupiedBinding

private const val TAG = "OccupiedDialogFragment"
private const val ARGS_ADDRESS = "address"

class OccupiedDialogFragment() : DialogFragment() {

    companion object {

        fun open(parent: Fragment, address: String) {
            val f = OccupiedDialogFragment.newInstance(address)
            f.isCancelable = false
            f.show(parent.childFragmentManager, TAG)
        }

        fun close(parent: Fragment?) = parent?.childFragmentManager?.findFragmentByTag(TAG)?.run {
            (this as? DialogFragment)?.dismissAllowingStateLoss()

        }

        private fun newInstance(address: String) = OccupiedDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_ADDRESS, address)
            }
        }
    }

    // region UI

    private lateinit var binding: FragmentDialogOccupiedBinding

    // endregion
    // region Properties

    private lateinit var listener: Listener
    /**
     * Read lazily on first access, after newInstance has put it into the arguments. A missing
     * value throws IllegalStateException.
     */
    private val address: String by lazy {
        arguments?.getString(ARGS_ADDRESS) ?: throw IllegalStateException("address must not be null")
    }

    // endregion
    // region Fragment lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // open shows the dialog in parent.childFragmentManager, so parentFragment is that parent.
        // If it does not implement the nested Listener, attaching throws IllegalStateException.
        check(parentFragment is Listener) { "parentFragment must implement Listener interface: $parentFragment" }
        listener = parentFragment as Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_occupied, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yesBtn.setOnClickListener {
            listener.onOccupiedAddressProceed(address)
            dismiss()
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    // endregion

    interface Listener {
        /**
         * Receives the dialog's address when the user confirms, just before the dialog dismisses.
         */
        fun onOccupiedAddressProceed(address: String)
    }
}
