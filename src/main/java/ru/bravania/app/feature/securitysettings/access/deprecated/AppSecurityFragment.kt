/*
 * Runs the app-security screen. It inflates a data-bound layout, then, once the activity exists,
 * gets the view model through the security-settings feature component and binds it to the layout.
 * The view model's progress flag is shown as a progress dialog in the child fragment manager. An
 * ERROR status shows an alert that can't be cancelled. The continue button calls checkPassword,
 * and the toolbar's navigation icon goes through the activity's back dispatcher.
 */
package ru.bravania.app.feature.securitysettings.access.deprecated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import ru.bravania.app.R
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.appsettings.databinding.FragmentAppSecurityBinding
import ru.bravania.app.feature.securitysettings.getSecuritySettingsFeatureComponent
import ru.bravania.lib.std.mvvm.of

class AppSecurityFragment : Fragment() {

    private lateinit var binding: FragmentAppSecurityBinding
    private lateinit var viewModel: AppSecurityViewModel
    private lateinit var viewModelFactory: AppSecurityViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            ru.bravania.app.feature.appsettings.R.layout.fragment_app_security, container, false
        )
        // Without a lifecycle owner, LiveData used in the layout expressions would not be
        // observed, so the bound views would not refresh.
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new subcomponent and factory are built each time this callback runs.
        viewModelFactory =
            getSecuritySettingsFeatureComponent(
                requireActivity()
            ).getAppSecurityViewComponent()
                .build().getViewModelFactory()
        viewModel =
            viewModelFactory.of(this)
                .get(AppSecurityViewModel::class.java)
        // This must follow the viewModel assignment above, because the binding reads the instance
        // at the moment it is set.
        binding.viewModel = viewModel

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, even
        // if the fragment stays alive. A null value counts as false, so it closes the dialog.
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        })

        // Only ERROR reacts here; COMPLETED and IDLE are ignored. The close button has a null
        // listener, so pressing it just dismisses the dialog.
        viewModel.completed.observe(viewLifecycleOwner, Observer {
            if (it == ProcessStatus.ERROR) {
                AlertDialog.Builder(requireContext()).setTitle(
                    resources.getString(R.string.attention)
                ).setPositiveButton(resources.getString(R.string.close), null).setCancelable(false)
                    .setMessage(
                        resources.getString(R.string.incorrect_password)
                    ).show()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is safe before onActivityCreated because the lambda reads viewModel only when
        // clicked, and by then it has been assigned.
        binding.continueBtn.setOnClickListener {
            viewModel.checkPassword()
        }
    }
}
