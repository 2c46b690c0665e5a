/*
 * Shows the change-owner options screen. It inflates its data-bound layout and sends toolbar
 * navigation clicks to the activity's back dispatcher. In onActivityCreated it builds the options
 * subcomponent, gets the view model through its factory and assigns it to the binding so the
 * layout can call it.
 */
package ru.bravania.app.feature.deviceinfo.changeowner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentChangeOwnerOptionsBinding
import ru.bravania.app.feature.deviceinfo.getDeviceInfoFeatureComponent
import ru.bravania.lib.std.mvvm.of

class ChangeOwnerOptionsFragment : Fragment() {

    private lateinit var binding: FragmentChangeOwnerOptionsBinding
    private lateinit var viewModel: ChangeOwnerOptionsViewModel
    private lateinit var viewModelFactory: ChangeOwnerOptionsViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentChangeOwnerOptionsBinding>(
            inflater,
            R.layout.fragment_change_owner_options,
            container,
            false
        ).apply {
            // Needed so LiveData bound in the layout follows this fragment's view lifecycle.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Going through the dispatcher lets any registered back callbacks run before the fragment
        // is popped.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireActivity().getDeviceInfoFeatureComponent()
            .changeOwnerOptionsComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(ChangeOwnerOptionsViewModel::class.java)
        // binding was set in onCreateView, which runs before onActivityCreated, so it is already
        // initialised here.
        binding.viewModel = viewModel
    }
}
