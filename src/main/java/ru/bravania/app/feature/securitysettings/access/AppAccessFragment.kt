/*
 * Shows the app access settings screen: it inflates a data-bound layout, attaches the security
 * settings view model to it and turns two view model signals into toasts. The layout is inflated
 * in onCreateView, and the toolbar back arrow is wired in onViewCreated. Only in onActivityCreated
 * is the factory fetched from the feature component and the view model bound and observed, so any
 * code that uses viewModel must run after that step.
 */
package ru.bravania.app.feature.securitysettings.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentAppAccessBinding
import ru.bravania.app.feature.securitysettings.SecuritySettingsErrors
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory
import ru.bravania.app.feature.securitysettings.getSecuritySettingsFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "AppAccessFragment"

class AppAccessFragment : Fragment() {

    private lateinit var binding: FragmentAppAccessBinding
    private lateinit var viewModelFactory: SecuritySettingsFeatureViewModelFactory
    private lateinit var viewModel: SecuritySettingsFeatureViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_access, container, false)
        // Using the view's lifecycle rather than the fragment's stops bound LiveData updates when
        // the view is destroyed while the fragment stays alive, for example on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // Routing the back arrow through the dispatcher lets any registered back callbacks run
            // before the default back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory = getSecuritySettingsFeatureComponent(activity)
            .getViewModelFactory()

        // The view model is requested only after the component has supplied the factory, with the
        // hosting activity passed to of; binding.viewModel is set right after, so the layout has
        // no view model before this point.
        viewModel = viewModelFactory.of(activity).get(SecuritySettingsFeatureViewModel::class.java)
        binding.viewModel = viewModel
        observeErrors()
        observeStayInAppDisabledEvent()
    }

    private fun observeErrors() {
        viewModel.onError.observe(viewLifecycleOwner) {
            when (it) {
                // Only these two errors show a toast: a failed save shows the save error message,
                // and a failed load shows the load error message.
                SecuritySettingsErrors.SAVE_SETTINGS -> showShortToast(ru.bravania.app.R.string.error_save_msg)
                SecuritySettingsErrors.GET_SETTINGS -> showShortToast(ru.bravania.app.R.string.error_load_msg)
            }
        }
    }

    private fun observeStayInAppDisabledEvent() {
        viewModel.onStayInAppDisabledEvent.observe(viewLifecycleOwner) {
            SLog.v(TAG, "[onStayInAppDisabledEvent] no args", it)
            // This toast text comes from the feature module's resources, while the error messages
            // above use the app module's R.
            showShortToast(R.string.enable_stay_in_app_error)
        }
    }
}
