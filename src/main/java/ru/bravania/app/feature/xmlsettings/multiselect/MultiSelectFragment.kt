/*
 * Shows one settings field's values as checkbox rows. The field id and group name come from the
 * navigation arguments. They configure a feature component, and that component yields the factory
 * for MultiSelectViewModel. The view model's title, values and error streams drive the toolbar
 * title, the adapter and a toast. Each row tap goes back to the view model, which sends new values
 * through the same stream.
 */
package ru.bravania.app.feature.xmlsettings.multiselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.feature.xmlsettings.HasToolbar
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.databinding.FragmentMultiSelectBinding
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class MultiSelectFragment : Fragment() {

    private val args: MultiSelectFragmentArgs by navArgs()

    private lateinit var viewModelFactory: MultiSelectViewModelFactory
    private lateinit var viewModel: MultiSelectViewModel

    private lateinit var binding: FragmentMultiSelectBinding
    private lateinit var adapter: MultiSelectAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_select, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * This runs after onViewCreated, so the adapter used by the values observer is already set. If
     * that order were reversed, the observer would hit an uninitialized lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        val builder = getFeatureComponent(activity).multiselectBoxViewComponentBuilder
        val fieldId = args.fieldId
        val path = args.groupName
        viewModelFactory = builder
            .fieldInfo(FieldInfo(fieldId = fieldId, groupName = path))
            .build().getViewModelFactory()
        // The factory was built with this field's FieldInfo, and that is how the view model knows
        // which field to load.
        viewModel = viewModelFactory.of(this).get(MultiSelectViewModel::class.java)

        viewModel.title.observe(viewLifecycleOwner) { title: String ->
            val toolbarHolder = requireActivity() as HasToolbar
            toolbarHolder.setToolbarTitle(title)
        }
        viewModel.values.observe(viewLifecycleOwner) { values: ValueList ->
            adapter.setData(values)
        }
        // The Throwable is ignored, so every error shows the same short toast.
        viewModel.error.observe(viewLifecycleOwner) { error: Throwable ->
            this.showShortToast(R.string.settings_gen6_incompatible_value)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The anonymous listener reads viewModel only when a row is tapped, which happens after
        // onActivityCreated has assigned it.
        adapter = MultiSelectAdapter(object : FieldsListener {
            override fun onValueClick(item: ItemFieldUI) {
                viewModel.onValueClick(item)
            }
        })
        binding.recyclerView.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance() = MultiSelectFragment()
    }

}
