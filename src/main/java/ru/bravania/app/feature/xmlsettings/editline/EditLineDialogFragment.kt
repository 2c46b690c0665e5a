/*
 * Shows a dialog for editing one text setting, identified by a field id and group name passed in
 * its arguments. onCreate reads those arguments, onCreateView inflates the data-bound layout, and
 * onActivityCreated turns them into a FieldInfo for the edit-line view model. It then observes
 * that view model: the value fills the edit box, the pattern sets an input filter and keyboard
 * type, and reported problems appear as toasts. The companion opens and closes the dialog by
 * fragment tag.
 */
package ru.bravania.app.feature.xmlsettings.editline

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.regex.Pattern
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogEditLineBinding
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "EditLineDialogFragment"

class EditLineDialogFragment : DialogFragment() {
    private lateinit var fieldId: String
    private lateinit var groupName: String
    private lateinit var viewModelFactory: EditLineViewModelFactory
    private lateinit var viewModel: EditLineViewModel
    private lateinit var binding: FragmentDialogEditLineBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required; a fragment created without them fails here with
        // IllegalStateException.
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
        // A transparent window background leaves the inflated layout to define how the dialog
        // looks.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_edit_line, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so fieldId and groupName are already set; the FieldInfo built from
        // them is handed to the subcomponent that produces the view model factory.
        viewModelFactory = requireActivity().getFeatureComponent()
            .editlineViewComponentBuilder
            .fieldInfo(FieldInfo(fieldId, groupName))
            .build()
            .getViewModelFactory()
        viewModel = viewModelFactory.of(this)[EditLineViewModel::class.java]
        binding.viewModel = viewModel
        // Each new value replaces the text and moves the cursor to its end, so typing continues
        // after the existing text.
        viewModel.value.observe(viewLifecycleOwner) {
            binding.edit.setText(it)
            binding.edit.setSelection(binding.edit.length())
        }
        // If the pattern fails to compile, the existing filters stay as they are, but the input
        // type is still chosen from the pattern.
        viewModel.regexp.observe(viewLifecycleOwner) { regexp ->
            createInputFilter(regexp!!)?.also { binding.edit.filters = arrayOf(it) }
            binding.edit.inputType = getInputType(regexp)
            SLog.v(TAG, "[regexp] inputType = %s ", binding.edit.inputType)
        }
        viewModel.onIncorrectValue.observe(viewLifecycleOwner) {
            showShortToast(R.string.incorrect_value)
        }
        viewModel.onError.observe(viewLifecycleOwner) {
            showShortToast(R.string.settings_gen6_incompatible_value)
        }
    }

    // Rejects any edit after which the whole text no longer matches the pattern.
    private fun createInputFilter(regexp: String): InputFilter? {
        return try {
            val pattern = Pattern.compile(regexp)
            // Returning null keeps the proposed change, while returning an empty string drops the
            // inserted characters.
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source.isBlank()) {
                    null
                } else {
                    // Builds the text as it would read after the edit. For dest "12" with dstart =
                    // dend = 2 and source "a", the candidate is "12a"; matches() needs the whole
                    // candidate to match, so a digits-only pattern rejects the "a".
                    val sb = StringBuilder(dest).apply { replace(dstart, dend, source.subSequence(start, end).toString()) }
                    if (pattern.matcher(sb).matches()) null else ""
                }
            }
        } catch (e: Throwable) {
            // Compile errors such as PatternSyntaxException are logged here, and the caller then
            // gets no filter.
            SLog.e(TAG, "[createInputFilter] failed(%s): %s ", regexp, e)
            null
        }
    }

    private fun getInputType(regexp: String): Int {
        // The pattern text is compared exactly, so only these literal strings select a special
        // keyboard; any other string, even an equivalent pattern written differently, gets a text
        // keyboard without suggestions.
        return when (regexp) {
            "^(\\+[0-9]{0,19})?$", "^([#*][0-9,\\*]{0,8}#?)?$" -> InputType.TYPE_CLASS_PHONE
            "^[0-9]" -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is assigned later, in onActivityCreated; these listeners only touch it when
        // clicked.
        binding.accept.setOnClickListener {
            // Surrounding whitespace is trimmed before the value goes to the view model, and the
            // dialog dismisses right after handing it off.
            viewModel.putUserValue(binding.edit.text.toString().trim())
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_FIELD_ID = "key_field_id"
        private const val EXTRA_GROUP_NAME = "key_group_name"

        /**
         * Returns null when fm is null and Unit otherwise.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, fieldId: String, groupName: String): Unit? =
            fm?.let { fragmentManager ->
                val tag = TAG
                // Opening is skipped while a fragment with this tag already exists, so repeated
                // calls show a single dialog.
                if (null == fragmentManager.findFragmentByTag(tag)) {
                    SLog.v(TAG, "[open] tag: %s", tag)
                    fragmentManager
                        .beginTransaction()
                        .add(newInstance(fieldId, groupName), tag)
                        .commitAllowingStateLoss()
                }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Dismisses the fragment under tag only if it is a DialogFragment; a null manager, a
         * missing fragment or any other fragment type leaves things unchanged.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.let { fragmentManager ->
                fragmentManager.findFragmentByTag(tag)?.let { fragment ->
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (fragment as? DialogFragment)?.let { dialogFragment ->
                        dialogFragment.dismissAllowingStateLoss()
                    }
                }
            }

        /**
         * Stores both ids in the arguments bundle that onCreate reads back, so they survive
         * fragment recreation.
         */
        fun newInstance(fieldId: String, groupName: String) = EditLineDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_FIELD_ID, fieldId)
                putString(EXTRA_GROUP_NAME, groupName)
            }
        }
    }
}

private const val EXTRA_GROUP_NAME = "key_group_name"
private const val EXTRA_FIELD_ID = "key_field_id"

private const val DIGIT_REGEXP = "^[0-9]"
private const val PHONE_EDIT_REGEXP = "^(\\+[0-9]{0,19})?$"
private const val USSD_EDIT_REGEXP = "^([#*][0-9,\\*]{0,8}#?)?$"
