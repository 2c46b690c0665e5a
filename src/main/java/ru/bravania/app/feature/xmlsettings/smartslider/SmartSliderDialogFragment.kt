/*
 * Edits one settings field, named by a field id and group name in the arguments, through a slider
 * and a text box. onCreate reads the arguments, onCreateView inflates the layout, onViewCreated
 * wires the inputs and buttons, and onActivityCreated builds the view model for that field and
 * subscribes to its toast and dismiss events.
 */
package ru.bravania.app.feature.xmlsettings.smartslider

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogSmartSliderBinding
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Serves as both the fragment-manager tag and the log tag, so open finds a dialog that is already
 * shown by it.
 */
private const val TAG = "SmartSliderDialogFragment"

/**
 * Edits a numeric field with a slider or by typing its value. The title, bounds, position and
 * texts come from the layout's bindings on [SmartSliderViewModel]; this dialog feeds the slider and
 * the typed text back and closes once the accepted value is written.
 */
class SmartSliderDialogFragment : DialogFragment() {
    private lateinit var fieldId: String
    private lateinit var groupName: String
    private lateinit var viewModelFactory: SmartSliderViewModelFactory
    private lateinit var viewModel: SmartSliderViewModel
    private lateinit var binding: FragmentDialogSmartSliderBinding

    /**
     * Both arguments are required; a missing one fails here with IllegalStateException naming the
     * key, before any view is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNotNull(arguments?.getString(EXTRA_FIELD_ID)) { "EXTRA_FIELD_ID is null" }.also {
            fieldId = it
        }
        checkNotNull(arguments?.getString(EXTRA_GROUP_NAME)) { "EXTRA_GROUP_NAME is null" }.also {
            groupName = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the window's default background so only the layout's own background shows; the ?.
        // chain skips this when there is no dialog yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_smart_slider, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model's component is built per field from FieldInfo(fieldId, groupName), so
        // this needs onCreate to have read the arguments first.
        viewModelFactory = requireActivity().getFeatureComponent()
            .smartSliderViewComponentBuilder
            .fieldInfo(FieldInfo(fieldId, groupName))
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this)[SmartSliderViewModel::class.java]
        binding.viewModel = viewModel

        // These observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed.
        viewModel.onIncorrectValue.observe(viewLifecycleOwner) {
            showShortToast(R.string.incorrect_value)
        }
        viewModel.onError.observe(viewLifecycleOwner) {
            showShortToast(R.string.settings_gen6_incompatible_value)
        }
        viewModel.onDismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners read viewModel only when they fire; it is assigned in onActivityCreated,
        // which runs after this method.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The binding also sets the progress; that change is taken too, so the texts
                // follow the loaded value.
                viewModel.putValueFromSeekBar(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // Every text change, including a cleared field passed as an empty string, goes to the view
        // model unparsed.
        binding.edit.doAfterTextChanged { text ->
            viewModel.putValueFromTextEdit(text?.toString().orEmpty())
        }
        binding.accept.setOnClickListener {
            // The view model writes the value once pending input is processed, then sends
            // onDismiss.
            viewModel.putUserValue()
        }
        // Cancel closes the dialog without calling the view model, so nothing is written.
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_FIELD_ID = "key_field_id"
        private const val EXTRA_GROUP_NAME = "key_group_name"

        /**
         * Shows at most one instance: if a fragment with TAG is already in the manager, nothing is
         * added. A null manager gives null, otherwise Unit.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, fieldId: String, groupName: String): Unit? =
            fm?.let { fragmentManager ->
                val tag = TAG
                if (null == fragmentManager.findFragmentByTag(tag)) {
                    SLog.v(TAG, "[open] tag: %s", tag)
                    // commitAllowingStateLoss lets this run even after the host has saved its
                    // state, at the cost of the add being lost if that state is restored.
                    fragmentManager
                        .beginTransaction()
                        .add(newInstance(fieldId, groupName), tag)
                        .commitAllowingStateLoss()
                }
            }

        /**
         * Puts both values in the arguments so onCreate can read them again after the fragment is
         * recreated.
         */
        fun newInstance(fieldId: String, groupName: String) = SmartSliderDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_FIELD_ID, fieldId)
                putString(EXTRA_GROUP_NAME, groupName)
            }
        }
    }
}
