/*
 * Support screen that inflates its data-bound layout, opens two external links from its rows, and
 * binds a view model shared through the activity. The view model comes from the feature
 * component's factory, so it is fetched in onViewCreated before the binding and observers use it.
 * An app tour event relaunches the device feature and clears the task, and a not-enabled event
 * shows a short toast.
 */
package ru.bravania.app.feature.appsupport.main

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.appsupport.AppSupportFeatureViewModel
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.appSupportFeatureComponent
import ru.bravania.app.feature.appsupport.databinding.FragmentAppSupportBinding
import ru.bravania.app.navigation.FeatureLauncher
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUri
import ru.bravania.lib.std.mvvm.of

class AppSupportFragment : Fragment() {

    private lateinit var binding: FragmentAppSupportBinding
    private lateinit var viewModelFactory: AppSupportViewModelFactory
    private lateinit var viewModel: AppSupportFeatureViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_support, container, false)
        // Lets LiveData bound in the layout update the views during this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.docsLayout.setOnClickListener {
            requireContext().startActivityByUri(Uri.parse(getString(R.string.help_starline_url)))
        }
        binding.telegramLayout.setOnClickListener {
            requireContext().startActivityByUri(Uri.parse(getString(R.string.telegram_starline_url)))
        }
        viewModelFactory = requireActivity().appSupportFeatureComponent.viewModelFactory
        // Scoped to the activity, so fragments in the same activity share one view model instance.
        viewModel = viewModelFactory.of(requireActivity()).get(AppSupportFeatureViewModel::class.java)
        binding.viewModel = viewModel
        observeAppTour()
        viewModel.onAppTourNotEnabled.observe(viewLifecycleOwner) {
            showShortToast(R.string.app_tour_not_enabled_desc)
        }

    }

    private fun observeAppTour() {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.appTour.observe(viewLifecycleOwner) {
            FeatureLauncher.launchDeviceAndClearTask(requireContext())
        }
    }

}
