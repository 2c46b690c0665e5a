/*
 * Hosts the node-type step of the wizard. In onCreateView it inflates a data-bound layout. In
 * onActivityCreated it builds TypeViewModelFactory through the activity's wizard feature component
 * and binds the resulting TypeViewModel to that layout. The binding must already exist by then,
 * and the fragment lifecycle guarantees this because onCreateView runs first.
 */
package ru.bravania.app.feature.wizard.steps.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizTypeBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class TypeFragment : Fragment() {


    private lateinit var viewModel: TypeViewModel
    private lateinit var viewModelFactory: TypeViewModelFactory
    private lateinit var binding: FragmentWizTypeBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // manager adds the view itself.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_wiz_type, container, false
        )
        // Uses the view lifecycle, so LiveData-driven bindings stop updating once the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getWizardFeatureComponent()
                .getTypeViewComponentBuilder().build()
                .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(TypeViewModel::class.java)
        binding.viewModel = viewModel
    }
}
