/*
 * Shows the add-type wizard step. onCreateView inflates the data-bound layout, and
 * onActivityCreated then fetches the view model and hands it to that binding, so the binding must
 * already exist by then. The view model comes from a factory obtained through the activity's
 * wizard feature component and a freshly built view subcomponent.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.addtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizSmAddTypeBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.lib.std.mvvm.of

class SigmodAddTypeFragment : Fragment() {

  private lateinit var binding: FragmentWizSmAddTypeBinding
  private lateinit var viewModelFactory: SigmodAddTypeViewModelFactory
  private lateinit var viewModel: SigmodAddTypeViewModel

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_wiz_sm_add_type,
      container,
      false
    )
    // Lets LiveData bound in the layout refresh the views while this fragment's lifecycle is
    // active.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // A new subcomponent is built on each call, so each run of onActivityCreated gets its own
    // factory instance.
    requireActivity().getWizardFeatureComponent()
      .getSigmodAddTypeViewComponentBuilder()
      .build()
      .viewModelFactory
      .let { viewModelFactory = it }
    viewModel = viewModelFactory.of(this)[SigmodAddTypeViewModel::class.java]
    binding.viewModel = viewModel
  }

}
