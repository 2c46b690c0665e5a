/*
 * Shows a dialog fragment with a transparent window that inflates the supported-commands layout
 * through data binding. The companion's open builds an instance with empty arguments, stores the
 * optional listener in a plain field and shows it under a tag. Close finds the fragment by that
 * tag and dismisses it. The close button reports onAccept and dismisses. Back or outside-touch
 * cancellation reports onCancel instead. The listener is not in the arguments, so a recreated
 * dialog has none.
 */
package ru.bravania.app.speechwidget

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

import ru.bravania.app.speechwidget.databinding.FragmentSupportedCommandsBinding
import ru.bravania.lib.log.SLog

private const val TAG = "SupportedCommandsDialog"

class SupportedCommandsDialog : DialogFragment() {

    companion object {

        /**
         * Returns null when no FragmentManager is given, otherwise the dialog just shown.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, listener: Listener? = null, tag: String = TAG): SupportedCommandsDialog? =
            fm?.let {
                newInstance().apply {
                    this.listener = listener
                    show(it, tag)
                }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null or nothing is found under the tag; a non-dialog fragment
         * under that tag is ignored.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, msg = "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance(): SupportedCommandsDialog = SupportedCommandsDialog().apply {
            arguments = Bundle()
        }
    }

    interface Listener {
        fun onAccept()
        fun onCancel()
    }

    private lateinit var binding: FragmentSupportedCommandsBinding
    private var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window background so the layout's own background shows through; the !! throws
        // if no dialog exists yet.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supported_commands, container, false)
        // Lets bound observable data in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.close.setOnClickListener {
            listener?.onAccept()
            dismiss()
        }
    }

    /**
     * Called only on cancellation, not on dismiss(), so a close-button press never reaches
     * onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
