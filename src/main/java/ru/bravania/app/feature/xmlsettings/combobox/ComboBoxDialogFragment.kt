/*
 * Shows a dialog listing the allowed values of one settings field and writes the chosen value
 * back. The field id and group name travel in the fragment arguments, are read in onCreate, and
 * become a FieldInfo for the view model built from the feature component. The adapter is made in
 * onViewCreated, before onActivityCreated starts observing items, so the first list finds it
 * ready. Picking a row forwards the item to the view model and dismisses the dialog, while cancel
 * only dismisses.
 */
package ru.bravania.app.feature.xmlsettings.combobox

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.FragmentDialogComboBoxBinding
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val EXTRA_FIELD_ID = "key_field_id"
private const val EXTRA_GROUP_NAME = "key_group_name"

private const val TAG = "ComboBoxDialogFragment"

class ComboBoxDialogFragment : DialogFragment() {

    companion object {
        /**
         * Both values are required: onCreate throws if either one is missing from the arguments.
         */
        fun newInstance(fieldId: String, groupName: String) =
            ComboBoxDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_FIELD_ID, fieldId)
                    putString(EXTRA_GROUP_NAME, groupName)
                }
            }

        @JvmStatic
        fun open(fm: FragmentManager?, fieldId: String, groupName: String) = fm?.run {
            val tag = TAG
            val fragment = findFragmentByTag(tag)
            // Only one dialog exists under this tag; calling open while one is already added does
            // nothing.
            if (fragment == null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                // commitAllowingStateLoss lets this run even after the host saved its state, at
                // the cost of the dialog possibly not being restored.
                beginTransaction()
                    .add(
                        newInstance(fieldId, groupName),
                        tag
                    )
                    .commitAllowingStateLoss()
            }
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.run {
            // Dismisses only if the fragment found under the tag is a DialogFragment; otherwise
            // nothing happens.
            findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    private lateinit var fieldId: String
    private lateinit var groupName: String

    private lateinit var viewModelFactory: ComboBoxViewModelFactory
    private lateinit var viewModel: ComboBoxViewModel

    private lateinit var binding: FragmentDialogComboBoxBinding
    private lateinit var adapter: ComboBoxAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fieldId = arguments?.getString(EXTRA_FIELD_ID) ?: error("EXTRA_FIELD_ID is null")
        groupName = arguments?.getString(EXTRA_GROUP_NAME) ?: error("EXTRA_GROUP_NAME is null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_combo_box,
            container,
            false
        )
        // Needed for LiveData used in the layout's binding expressions to push updates into the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = with(requireActivity().getFeatureComponent()) {
            comboBoxViewComponentBuilder
                .fieldInfo(FieldInfo(fieldId, groupName))
                .build()
                .viewModelFactory
        }
        viewModel = viewModelFactory.of(this)[ComboBoxViewModel::class.java]
        binding.viewModel = viewModel

        viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })
        // Every load failure shows the same incompatible-value toast; the throwable itself is not
        // displayed.
        viewModel.onError.observe(viewLifecycleOwner, Observer {
            showShortToast(R.string.settings_gen6_incompatible_value)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel is assigned in onActivityCreated, which runs after this method, so clicks that
        // arrive later find it set.
        adapter = ComboBoxAdapter(object : ComboBoxListener {
            override fun onValueClick(item: Item) {
                viewModel.onValueClick(item)
                // Dismisses even when the view model ignored the click and wrote nothing.
                dismiss()
            }
        })

        with(binding) {
            recyclerView.adapter = adapter

            cancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
