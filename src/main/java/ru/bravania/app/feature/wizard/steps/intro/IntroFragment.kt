/*
 * Shows the intro step of the wizard through data binding, with a view model obtained from the
 * wizard feature component. The layout is inflated in onCreateView and stored, and
 * onActivityCreated later builds the view-scoped subcomponent, gets the view model and binds it,
 * so it depends on the binding created first.
 */
package ru.bravania.app.feature.wizard.steps.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizIntroBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class IntroFragment : Fragment() {
    private lateinit var viewModelFactory: IntroViewModelFactory
    private lateinit var viewModel: IntroViewModel
    private lateinit var binding: FragmentWizIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_intro, container, false)
        // The fragment itself, not its view lifecycle, owns the binding's LiveData observers.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getWizardFeatureComponent()
            .getIntroViewComponentBuilder().build().getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(IntroViewModel::class.java)
        binding.viewModel = viewModel
    }

}
