/*
 * Shows a bottom-sheet dialog with the update-data title and a close button, opened and closed by
 * tag through companion helpers. open creates a fresh instance and shows it with the given
 * FragmentManager; close finds the fragment under the same tag and dismisses it. onInflate
 * inflates the data-bound layout for the base class, and onViewCreated sets the title and the
 * close handler on contentBinding.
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
import ru.bravania.app.feature.device.databinding.FragmentDialogTagUpdateDataExtraInfoBinding
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog

/**
 * Shared default for open and close, so both address the same fragment unless a caller passes
 * another tag to both.
 */
private const val TAG = "TagUpdateDataExtraInfoDialog"

class TagUpdateDataExtraInfoDialog : SLBottomSheetDialog<FragmentDialogTagUpdateDataExtraInfoBinding>() {

    companion object {
        @JvmStatic
        fun open(fm: FragmentManager?): TagUpdateDataExtraInfoDialog? = open(fm, TAG)

        /**
         * Gives null when fm is null. Each call shows a new dialog even if one is already under
         * this tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): TagUpdateDataExtraInfoDialog? =
            fm?.let {
                newInstance().also { dialog-> dialog.show(it, tag) }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Yields null if fm is null, the tag is not found, or the fragment is not a
         * DialogFragment. Otherwise it dismisses without failing after state has been saved.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            val dialog = fm?.findFragmentByTag(tag) as? DialogFragment
            return dialog?.dismissAllowingStateLoss()
        }

        private fun newInstance() = TagUpdateDataExtraInfoDialog()
    }

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogTagUpdateDataExtraInfoBinding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_dialog_tag_update_data_extra_info, container, attachToParent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.tag_tooltip_update_data_title))

        // Closing loses nothing but the dialog itself, so state loss is allowed here as in close.
        contentBinding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
