/*
 * Shows a blocking progress dialog with a text message and lets callers open and close it by
 * fragment tag through the companion, without keeping a reference to it. open adds a new instance
 * only when no fragment already holds the tag, and close dismisses whatever dialog fragment holds
 * it. The text goes through the arguments bundle, is read in onCreate, and is set on the binding
 * built in onCreateDialog. Both the transaction commit and the dismissal allow state loss, so they
 * also work after the host's state has been saved.
 */
package ru.bravania.app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogConfirmationProgressBinding
import ru.bravania.lib.log.SLog

class ConfirmationProgressDialogFragment : AppCompatDialogFragment() {
    companion object {
        @JvmStatic
        fun open(fm: FragmentManager, text: String) {
            open(fm, text, TAG)
        }

        fun open(fm: FragmentManager, text: String = EMPTY, tag: String = TAG) {
            val fragment = fm.findFragmentByTag(tag)
            SLog.d(TAG, "[open] tag: %s, fragment: %s", tag, fragment)

            // Only one dialog exists per tag: a second open while one is present does nothing,
            // even with different text.
            if (fragment == null) {
                // The commit allows state loss, and its returned transaction id is only logged.
                val transactionId = fm
                    .beginTransaction()
                    .add(newInstance(text), tag)
                    .commitAllowingStateLoss()

                SLog.v(TAG, "[open] tag: %s, transactionId: %s", tag, transactionId)
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager) {
            close(fm, TAG)
        }

        fun close(fm: FragmentManager, tag: String = TAG) {
            val fragment = fm.findFragmentByTag(tag)
            SLog.d(TAG, "[close] tag: %s, fragment: %s", tag, fragment)

            (fragment as? AppCompatDialogFragment)?.dismissAllowingStateLoss()
        }

        fun newInstance(text: String) = ConfirmationProgressDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(KEY_TEXT, text)
                }
            }
    }

    private lateinit var text: String

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.d(TAG, "[onCreate] savedInstanceState: %s, this: %s", savedInstanceState, this)
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or key leaves text as EMPTY.
        text = arguments?.getString(KEY_TEXT, EMPTY) ?: EMPTY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SLog.d(TAG, "[onCreateView] savedInstanceState: %s, this: %s", savedInstanceState, this)

        // The dialog already exists here, because DialogFragment calls onCreateDialog before
        // onCreateView; its window background is made transparent.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_dialog_confirmation_progress, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        SLog.d(TAG, "[onCreateDialog] savedInstanceState: %s", savedInstanceState)

        // The view is inflated from the activity with no parent, because AlertDialog.Builder
        // attaches it rather than a container.
        val inflater = LayoutInflater.from(requireActivity())
        val binding = DataBindingUtil.inflate<FragmentDialogConfirmationProgressBinding>(
            inflater,
            R.layout.fragment_dialog_confirmation_progress,
            null,
            false
        )

        // onCreate has already set text, since it runs before onCreateDialog.
        binding.textView.text = text

        val alertDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(binding.root)
            .create()
        // The fragment flag is cleared as well as the AlertDialog's, because DialogFragment
        // applies its own isCancelable to the dialog it shows.
        this.isCancelable = false

        return alertDialog
    }

    override fun onDestroyView() {
        SLog.d(TAG, "[onDestroyView] this: %s", this)

        super.onDestroyView()
    }

    override fun onDestroy() {
        SLog.d(TAG, "[onDestroy] this: %s", this)

        super.onDestroy()
    }
}

private const val EMPTY = ""

private const val KEY_TEXT = "message"

private const val TAG = "ConfirmationProgressDialogFragment"
