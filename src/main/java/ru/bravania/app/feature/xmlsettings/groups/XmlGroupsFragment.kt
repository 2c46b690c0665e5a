/*
 * Shows one settings group, named by the navigation argument, as a list and sends user actions to
 * the view model. The view is inflated with data binding in onCreateView and the adapter is
 * attached in onViewCreated. The view model is built for the group name in onActivityCreated,
 * which runs after both, so the fields observer finds the adapter already set. Item clicks go to
 * the view model, which answers through event LiveData that open editor dialogs, a progress dialog
 * or a toast.
 */
package ru.bravania.app.feature.xmlsettings.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.xmlsettings.HasToolbar
import ru.bravania.app.feature.xmlsettings.R
import ru.bravania.app.feature.xmlsettings.getFeatureComponent
import ru.bravania.app.feature.xmlsettings.combobox.ComboBoxDialogFragment
import ru.bravania.app.feature.xmlsettings.databinding.FragmentXmlGroupsBinding
import ru.bravania.app.feature.xmlsettings.editline.EditLineDialogFragment
import ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderDialogFragment
import ru.bravania.app.feature.xmlsettings.timepicker.TimePickerDialogFragment
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class XmlGroupsFragment : Fragment() {

    private val args: XmlGroupsFragmentArgs by navArgs()

    private lateinit var viewModelFactory: XmlGroupsViewModelFactory
    private lateinit var viewModel: XmlGroupsViewModel

    private lateinit var binding: FragmentXmlGroupsBinding

    private lateinit var adapter: XmlGroupsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_xml_groups,
            container,
            false
        )

        // Lets binding expressions observe LiveData in the layout; without it, bound values would
        // not update.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory comes from a subcomponent built with this group's name, so the view model is
        // tied to that one group.
        viewModelFactory = requireActivity().getFeatureComponent()
            .groupViewComponentBuilder
            .groupName(args.groupName)
            .build()
            .viewModelFactory
        viewModel = viewModelFactory.of(this).get(XmlGroupsViewModel::class.java)

        binding.viewModel = viewModel

        // The toolbar title follows the group title; the activity must implement HasToolbar, or
        // this cast throws.
        viewModel.title.observe(viewLifecycleOwner, Observer { title ->
            (requireActivity() as HasToolbar).setToolbarTitle(title)
        })

        // FIXME удалить кастинг
        viewModel.fields.observe(viewLifecycleOwner, Observer { preferenceUI ->
            if (preferenceUI is FieldsListImpl)
                // Values of any other fields type are ignored, which leaves the list unchanged.
                adapter.setData(preferenceUI)
        })

        // Each editor event carries an item key, which is passed with the group name to the
        // matching dialog on the parent fragment manager.
        viewModel.onLineEditEvent.observe(viewLifecycleOwner, Observer { key ->
            EditLineDialogFragment.open(
                parentFragmentManager,
                key,
                args.groupName
            )
        })
        viewModel.onTimePickerEvent.observe(viewLifecycleOwner, Observer { key ->
            TimePickerDialogFragment.open(
                parentFragmentManager,
                key,
                args.groupName
            )
        })
        viewModel.onComboBoxEvent.observe(viewLifecycleOwner, Observer { key ->
            ComboBoxDialogFragment.open(
                parentFragmentManager,
                key,
                args.groupName
            )
        })
        viewModel.onSmartSliderEvent.observe(viewLifecycleOwner, Observer { key ->
            SmartSliderDialogFragment.open(
                parentFragmentManager,
                key,
                args.groupName
            )
        })

        // Null counts as not in progress, so the dialog is closed.
        viewModel.inProgress.observe(viewLifecycleOwner, Observer { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            // Whatever the error value, the same busy-device message is shown.
            showShortToast(R.string.device_busy_message)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener reads viewModel only when a click arrives, after onActivityCreated has
        // assigned it.
        adapter = XmlGroupsAdapter(object : PreferenceListener {
            override fun onItemClick(item: ItemPreferenceUI) {
                viewModel.onFieldClick(item)
            }
        })

        binding.recyclerView.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance() = XmlGroupsFragment()
    }
}
