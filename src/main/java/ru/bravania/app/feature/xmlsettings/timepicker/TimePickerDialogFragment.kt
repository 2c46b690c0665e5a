/*
 * Shows a dialog for editing one settings field as a duration split into days, hours, minutes,
 * seconds and milliseconds, with the field chosen by a field id and group name in the arguments.
 * onCreate reads those arguments, and onActivityCreated uses them to build a component and obtain
 * the view model. Observers then push each LiveData picker state into its NumberPicker or into the
 * millis text input. Listeners set in onViewCreated send edits back to the view model setters, and
 * accept calls putUserValues before dismissing.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogTimePickerBinding
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class TimePickerDialogFragment : DialogFragment() {
    companion object {
        private const val TAG = "TimePickerDialogFragment"

        private const val KEY_FIELD_ID = "key_field_id"
        private const val KEY_GROUP_NAME = "key_group_name"

        @JvmStatic
        fun open(fm: FragmentManager?, fieldId: String, groupName: String): Unit? =
            fm?.run {
                // The dialog is added only when no fragment with this tag is present, so repeated
                // open calls while it is shown do not stack dialogs; a null manager makes the call
                // return null.
                if (findFragmentByTag(TAG) == null) {
                    SLog.v(TAG, "[open] tag: %s", TAG)
                    beginTransaction()
                        .add(newInstance(fieldId, groupName), TAG)
                        .commitAllowingStateLoss()
                }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * If the fragment found by the tag is not a DialogFragment, nothing is dismissed; the
         * state-loss variants let open and close run after state is saved, at the cost of the
         * change not being restored.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }

        /**
         * Both keys are stored in the arguments because onCreate throws if either is missing.
         */
        fun newInstance(fieldId: String, groupName: String) = TimePickerDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_FIELD_ID, fieldId)
            bundle.putString(KEY_GROUP_NAME, groupName)
            arguments = bundle
        }
    }

    private lateinit var binding: FragmentDialogTimePickerBinding

    private lateinit var viewModelFactory: TimePickerViewModelFactory
    private lateinit var viewModel: TimePickerViewModel

    private lateinit var fieldId: String
    private lateinit var groupName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without these arguments fails here, so instances must come from
        // newInstance or open.
        fieldId = arguments?.getString(KEY_FIELD_ID) ?: throw IllegalStateException("EXTRA_FIELD_ID is null")
        groupName = arguments?.getString(KEY_GROUP_NAME) ?: throw IllegalStateException("EXTRA_GROUP_NAME is null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_time_picker, container, false)
        // The lifecycle owner is needed for LiveData bound in the layout to update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The component is built for this field's FieldInfo, and its factory supplies the view
        // model scoped to this fragment.
        val component = requireActivity().getFeatureComponent().timePickerViewComponentBuilder
            .fieldInfo(FieldInfo(fieldId, groupName))
            .build()

        viewModelFactory = component.viewModelFactory
        viewModel = viewModelFactory.of(this).get(TimePickerViewModel::class.java)
        binding.viewModel = viewModel

        observePickers()

        // Both events only show a toast and leave the dialog open.
        viewModel.onIncorrectValue.observe(viewLifecycleOwner) {
            showShortToast(R.string.incorrect_value)
        }

        viewModel.onError.observe(viewLifecycleOwner) {
            showShortToast(R.string.settings_gen6_incompatible_value)
        }
    }

    private fun observePickers() {
        viewModel.days.observe(viewLifecycleOwner) {
            SLog.v(TAG, "[observePickers] days: %s", it)
            showPicker(it, binding.daysSpinnerHolder, binding.daysSpinner)
        }

        viewModel.hours.observe(viewLifecycleOwner) {
            SLog.v(TAG, "[observePickers] hours: %s", it)
            showPicker(it, binding.hoursSpinnerHolder, binding.hoursSpinner)
        }

        viewModel.minutes.observe(viewLifecycleOwner) {
            SLog.v(TAG, "[observePickers] minutes: %s", it)
            showPicker(it, binding.minutesSpinnerHolder, binding.minutesSpinner)
        }

        viewModel.seconds.observe(viewLifecycleOwner) {
            SLog.v(TAG, "[observePickers] seconds: %s", it)
            showPicker(it, binding.secondsSpinnerHolder, binding.secondsSpinner)
        }

        // The text is rewritten only when the value is at least minValue and differs from what is
        // shown. Otherwise setText would fire the watcher, call setMilliseconds and possibly emit
        // again, and it would move the cursor while the user types. For example, after typing
        // "250" the view model emits 250, the text already matches, and nothing is rewritten.
        viewModel.millis.observe(viewLifecycleOwner) { pickerValue ->
            SLog.v(TAG, "[observePickers] millis: %s", pickerValue)
            binding.msInputHolder.run { isVisible = pickerValue.visibility }
            binding.millisInput.run {
                if (pickerValue.value >= pickerValue.minValue && pickerValue.value.toString() != binding.millisInput.text.toString()) {
                    setText(pickerValue.value.toString())
                    setSelection(length())
                }
            }
        }
    }

    /**
     * Min and max are set before the value because NumberPicker clamps a new value into its
     * current range, which could otherwise be the old one.
     */
    private fun showPicker(pickerValue: Picker, view: View, np: NumberPicker) {
        view.isVisible = pickerValue.visibility
        np.minValue = pickerValue.minValue
        np.maxValue = pickerValue.maxValue
        np.value = pickerValue.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.daysSpinner.setOnValueChangedListener { _, _, newVal -> viewModel.setDays(newVal) }
        binding.hoursSpinner.setOnValueChangedListener { _, _, newVal -> viewModel.setHours(newVal) }
        binding.minutesSpinner.setOnValueChangedListener { _, _, newVal -> viewModel.setMinutes(newVal) }
        binding.secondsSpinner.setOnValueChangedListener { _, _, newVal -> viewModel.setSeconds(newVal) }

        binding.millisInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Blank text, text that is not a number or is out of Int range (such as
                    // "12a"), and a null result from setMilliseconds are only logged; the text is
                    // not reverted.
                    if (text != null && !text.isBlank()) {
                        val value = text.toString().toIntOrNull()
                        if (value != null && viewModel.setMilliseconds(value) != null) {
                            return
                        }
                    }
                    SLog.w(TAG, "[millisInput] invalid value: %s", text)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        // Only accept calls putUserValues; cancel dismisses without it.
        binding.accept.setOnClickListener {
            viewModel.putUserValues()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

}

/**
 * These hold the same strings as the companion's TAG and argument keys.
 */
private const val TAG = "TimePickerDialogFragment"

private const val EXTRA_GROUP_NAME = "key_group_name"
private const val EXTRA_FIELD_ID = "key_field_id"
