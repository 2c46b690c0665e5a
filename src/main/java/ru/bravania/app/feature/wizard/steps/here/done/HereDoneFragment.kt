/*
 * Shows the final screen of the here wizard and connects its layout to a HereDoneViewModel.
 * onCreateView only inflates the layout and sets the lifecycle owner. The view model is created
 * later, in onActivityCreated, from the wizard feature component and is then set on the binding,
 * which must already exist at that point.
 */
package ru.bravania.app.feature.wizard.steps.here.done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizHereDoneBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

/**
 * Tells the user the phone is added and how to use it; its continue button goes through the
 * layout's binding to [HereDoneViewModel.getForward].
 */
class HereDoneFragment : Fragment() {
    private lateinit var viewModelFactory: HereDoneViewModelFactory
    private lateinit var viewModel: HereDoneViewModel
    private lateinit var binding: FragmentWizHereDoneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_here_done, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each call builds a fresh view component, and only its factory is kept.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getHereDoneViewComponentBuilder().build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(HereDoneViewModel::class.java)
        // The layout's continue button can reach the view model only once this assignment has run.
        binding.viewModel = viewModel
    }
}
