/*
 * Shows a bottom-sheet help dialog with a fixed title and a close button. The companion's open and
 * close helpers act on it through the fragment manager, keyed by a fragment tag. open builds a new
 * instance and shows it under that tag; close looks up a fragment by the same tag and dismisses
 * it. onInflate gives the base class the data-bound layout, and onViewCreated sets the title and
 * wires the close button through contentBinding.
 */
package ru.bravania.app.feature.device.control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogTagDisconnectedHelpBinding
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog

/**
 * Default tag for both open and close; a dialog opened under a custom tag can only be closed by
 * passing that same tag to close.
 */
private const val TAG = "TagDisconnectedHelpDialog"

class TagDisconnectedHelpDialog : SLBottomSheetDialog<FragmentDialogTagDisconnectedHelpBinding>() {

    companion object {
        @JvmStatic
        fun open(fm: FragmentManager?): TagDisconnectedHelpDialog? = open(fm, TAG)

        /**
         * Returns null and shows nothing when fm is null. Nothing here checks for a dialog already
         * shown, so two calls add two fragments under the same tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): TagDisconnectedHelpDialog? =
            fm?.let {
                newInstance().also { dialog-> dialog.show(it, tag) }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null, no fragment has the tag, or that fragment is not a
         * DialogFragment. dismissAllowingStateLoss does not throw if state was already saved.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            val dialog = fm?.findFragmentByTag(tag) as? DialogFragment
            return dialog?.dismissAllowingStateLoss()
        }

        private fun newInstance() = TagDisconnectedHelpDialog()
    }

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogTagDisconnectedHelpBinding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_dialog_tag_disconnected_help, container, attachToParent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.tag_tooltip_inactive_title))

        // Dismisses allowing state loss, matching close in the companion.
        contentBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
