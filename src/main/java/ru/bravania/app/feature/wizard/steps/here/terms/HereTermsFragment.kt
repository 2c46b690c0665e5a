/*
 * Shows the terms screen of this wizard step through data binding and gives it a view model built
 * from the wizard feature component. onCreateView inflates the layout and keeps the binding, and
 * onActivityCreated then builds a view-scoped subcomponent, takes its factory, gets the view model
 * and assigns it to the binding. The binding must already exist when the second callback runs,
 * because that callback writes into it.
 */
package ru.bravania.app.feature.wizard.steps.here.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereTermsBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class HereTermsFragment : Fragment() {
    private lateinit var viewModelFactory: HereTermsViewModelFactory
    private lateinit var viewModel: HereTermsViewModel
    private lateinit var binding: FragmentWizHereTermsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_here_terms, container, false)
        // The binding's LiveData expressions follow the view's lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new subcomponent is built on every call, so each activity creation gets a fresh
        // factory.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getHereTermsViewComponentBuilder().build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(HereTermsViewModel::class.java)
        binding.viewModel = viewModel
    }
}
