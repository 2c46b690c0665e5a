/*
 * Shows one active session. onCreateView inflates the data-binding layout. onActivityCreated then
 * builds a session subcomponent from the navigation argument, gets the view model from it and
 * binds it into the layout. The view model's progress flag is shown as a progress dialog. The
 * binding must exist before onActivityCreated assigns the view model to it, which this lifecycle
 * order ensures.
 */
package ru.bravania.app.feature.profile.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.profile.getProfileFeatureComponent
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.FragmentActiveSessionBinding
import ru.bravania.lib.std.mvvm.of

class ActiveSessionFragment : Fragment() {

  private lateinit var viewModel: ActiveSessionViewModel
  private lateinit var viewModelFactory: ActiveSessionViewModelFactory

  private lateinit var binding: FragmentActiveSessionBinding

  private val args: ActiveSessionFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_session, container, false)

    // Without a lifecycle owner, LiveData used in the layout's binding expressions would not push
    // updates to the views.
    binding.setLifecycleOwner(this)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The toolbar's navigation icon routes through the activity's back dispatcher, so it acts like
    // the system back button.
    binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val activity = requireActivity()
    val activeSessionComponent = getProfileFeatureComponent(activity).activeSessionComponent
    // The session from the navigation arguments is bound into a new subcomponent, so each screen
    // gets a factory for its own session.
    viewModelFactory = activeSessionComponent.session(args.session).build().getViewModelFactory()

    viewModel = viewModelFactory.of(this).get(ActiveSessionViewModel::class.java)
    binding.viewModel = viewModel

    observeProgress()
  }

  /**
   * Observing with viewLifecycleOwner drops the observer when the view is destroyed. Only true
   * opens the dialog; false or null closes it.
   */
  private fun observeProgress() = viewModel.inProgress.observe(viewLifecycleOwner) {
    if (it == true) ProgressDialogFragment.open(childFragmentManager)
    else ProgressDialogFragment.close(childFragmentManager)
  }
}
