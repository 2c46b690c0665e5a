/*
 * Shows a dialog that offers taking a photo, picking from the gallery or cancelling, and passes
 * the choice on to its parent fragment. The parent must implement ImagePickerListener. onAttach
 * checks this and throws otherwise, so show has to be called from such a fragment. The dialog is
 * hosted in that fragment's child fragment manager. Each choice button notifies the listener first
 * and then dismisses the dialog. Cancel just dismisses it.
 */
package ru.bravania.app.feature.profile.account.picker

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
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentDialogImagePickerBinding

class ImagePickerDialogFragment : DialogFragment() {
    companion object {
        /**
         * Using the parent's child fragment manager makes parentFragment point to the caller
         * inside onAttach.
         */
        fun show(parent: Fragment) {
            val transaction = parent.childFragmentManager.beginTransaction()
            newInstance().apply {
                // Back presses and taps outside do not close the dialog, so the user closes it
                // with its buttons.
                isCancelable = false
                show(transaction, "ImagePickerDialogFragment")
            }
        }

        private fun newInstance() = ImagePickerDialogFragment()
    }

    private lateinit var binding: FragmentDialogImagePickerBinding

    private lateinit var listener: ImagePickerListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ImagePickerListener
                ?: throw IllegalStateException("parentFragment must be instance of ImagePickerListener: $parentFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the default window background so that only the layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_image_picker, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            photoPicker.setOnClickListener {
                listener.onPhotoPickerClick()
                dismiss()
            }
            galleryPicker.setOnClickListener {
                listener.onGalleryPickerClick()
                dismiss()
            }
            cancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
