/*
 * Shows a bottom sheet whose content comes from the VIN layout, with a title and a close button.
 * The companion's open and close functions find the dialog by fragment tag, which defaults to TAG,
 * so close must be given the same tag that open used. Both accept a null FragmentManager, and in
 * that case they do nothing and return null.
 */
package ru.bravania.app.feature.deviceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.deviceinfo.databinding.FragmentVinDialogBinding
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog

private const val TAG = "VINDialog"

class VINDialog : SLBottomSheetDialog<FragmentVinDialogBinding>() {

    companion object {
        // Static entry point with the default tag
        @JvmStatic
        fun open(fm: FragmentManager?): Unit? = open(fm, TAG)

        /**
         * The result is Unit when the sheet was shown and null when fm is null.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): Unit? {
            return fm?.run {
                SLog.v(TAG, "[open] tag: %s", tag)
                VINDialog().show(fm, tag)
            }
        }

        // Static entry point with the default tag
        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null if fm is null, if no fragment has the tag, or if that fragment isn't a
         * DialogFragment.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            return fm
                ?.findFragmentByTag(tag)
                ?.run {
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (this as? DialogFragment)?.run {
                        // Works even after the host has saved its state, where a plain dismiss
                        // would throw.
                        dismissAllowingStateLoss()
                    }
                }
        }
    }

    override fun onInflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentVinDialogBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_vin_dialog,
            parent,
            attachToParent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.vin_dialog_title)
        with(contentBinding) {
            closeButton.setOnClickListener {
                // The qualified this is needed because with makes the binding the receiver.
                this@VINDialog.dismissAllowingStateLoss()
            }
        }
    }

}
