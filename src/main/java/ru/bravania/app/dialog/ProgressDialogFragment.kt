/*
 * Shows a non-cancellable progress dialog under a tag and later dismisses it through static open
 * and close calls, which callers may repeat. open adds a new fragment only when none is found for
 * the tag, either through the manager or in the pending map. close removes the map entry and
 * dismisses whatever it found. The pending map covers the gap between commit and the add actually
 * running, and onCreate clears the entry once the fragment is live.
 */
package ru.bravania.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import java.util.WeakHashMap

import ru.bravania.app.R
import ru.bravania.lib.log.SLog

private const val TAG = "ProgressDialogFragment"
private const val KEY_TITLE = "title"
private const val EMPTY_STRING = ""

class ProgressDialogFragment : AppCompatDialogFragment() {

    companion object {

        /**
         * Dialogs whose add transaction has not run yet, by manager and tag. findFragmentByTag
         * sees a dialog only once its add has run, so open and close also look here.
         */
        private val pendingDialogs = WeakHashMap<FragmentManager, MutableMap<String, ProgressDialogFragment>>()

        /**
         * Java-callable overload that uses the default tag.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, title: String) {
            open(fm, title, TAG)
        }

        fun open(fm: FragmentManager?, title: String = EMPTY_STRING, tag: String = TAG) {
            // Because the pending map is checked too, two open calls made before the first
            // transaction runs still produce one dialog.
            val fragment = fm?.findFragmentByTag(tag) ?: pendingDialogs[fm]?.get(tag)
            SLog.d(TAG, "/open/ tag: %s, fragment: %s", tag, fragment)

            if (fragment == null) {
                // With a null manager nothing is added and transactionId is null.
                // commitAllowingStateLoss schedules the add and returns an id, so the dialog is
                // recorded as pending until its onCreate runs.
                val transactionId = fm?.beginTransaction()?.apply {
                    val progressDialog = newInstance(title)
                    add(progressDialog, tag)
                    pendingDialogs.getOrPut(fm) { mutableMapOf() }[tag] = progressDialog
                }?.commitAllowingStateLoss()

                SLog.v(TAG, "/open/ tag: %s, transactionId: %s", tag, transactionId)
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?) {
            close(fm, TAG)
        }

        /**
         * A close made before the add has run still finds the fragment through the pending map, so
         * open followed at once by close dismisses it instead of leaving it on screen.
         */
        fun close(fm: FragmentManager?, tag: String = TAG) {
            val fragment = fm?.findFragmentByTag(tag) ?: pendingDialogs[fm]?.get(tag)
            // Dropping the entry here lets a later open with the same tag create a fresh dialog.
            pendingDialogs[fm]?.remove(tag)
            SLog.d(TAG, "/close/ tag: %s, fragment: %s", tag, fragment)

            (fragment as? AppCompatDialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * The title is kept in arguments so it survives when the fragment is re-created from saved
         * state.
         */
        fun newInstance(title: String) = ProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
            }
        }
    }

    /**
     * Set in onCreate, which runs before onCreateDialog reads it.
     */
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        SLog.d(TAG, "[onCreate] savedInstanceState: %s, this: %s", savedInstanceState, this)

        super.onCreate(savedInstanceState)
        // The add has run: findFragmentByTag finds this dialog from now on.
        pendingDialogs[parentFragmentManager]?.values?.remove(this)

        // A missing bundle or missing key gives an empty title.
        title = arguments?.getString(KEY_TITLE, EMPTY_STRING) ?: EMPTY_STRING
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SLog.d(TAG, "[onCreateView] savedInstanceState: %s, this: %s", savedInstanceState, this)

        // The transparent window background keeps the default dialog frame from showing behind the
        // inflated layout.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return inflater.inflate(R.layout.fragment_dialog_progress, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        SLog.d(TAG, "[onCreateDialog] savedInstanceState: %s", savedInstanceState)

        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setCancelable(false)
            .setView(R.layout.fragment_dialog_progress)
            .create()
            .apply {
                // Paired with setCancelable(false) so that back presses and outside touches do not
                // close the dialog, and close is what dismisses it.
                isCancelable = false
            }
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
