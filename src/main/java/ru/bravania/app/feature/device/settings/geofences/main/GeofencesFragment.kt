/*
 * Geofence list screen for one device. It inflates a data-bound layout and builds a view model for
 * the device id taken from the navigation arguments. It then wires the list adapter, with the
 * fragment as the selection listener, and shows a progress dialog while the view model reports
 * loading. Geofences are reloaded each time the fragment starts, and taps on rows are passed to
 * the view model.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentGeofencesBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.mvvm.of

/**
 * Start inset of the row dividers, passed to DividerDecoration.
 */
private const val DIVIDER_MARGIN_START = 16f

class GeofencesFragment : Fragment(), GeofenceSelectListener {

    private val args: GeofencesFragmentArgs by navArgs()

    private lateinit var viewModelFactory: GeofencesViewModelFactory
    private lateinit var viewModel: GeofencesViewModel
    private lateinit var binding: FragmentGeofencesBinding
    private lateinit var adapter: GeofencesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geofences, container, false)
        // Lets LiveData used in the layout expressions update the views while this fragment's
        // lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so binding is already set. The view model must exist here,
        // because onStart calls refreshGeofences on it right after.
        viewModelFactory = requireActivity().getDeviceFeatureComponent()
            .geofencesViewComponent
            .deviceId(args.deviceId)
            .build()
            .getViewModelFactory()
        viewModel = of(viewModelFactory, this).get(GeofencesViewModel::class.java)
        binding.viewModel = viewModel

        adapter = GeofencesAdapter(this)

        with(binding.recyclerView) {
            // The label is required because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@GeofencesFragment.adapter
            addItemDecoration(DividerDecoration(
                context = requireContext(),
                startMargin = DIVIDER_MARGIN_START,
                color = requireContext().getThemeColor(ru.bravania.app.R.attr.dividerColor),
                backgroundColor = requireContext().getThemeColor(ru.bravania.app.R.attr.sectionBackgroundColor)
            ))
        }

        observeLoading()
    }

    override fun onStart() {
        super.onStart()
        viewModel.refreshGeofences()
    }

    private fun observeLoading() {
        // Only true opens the dialog; false and null both close it.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    override fun onGeofenceSelected(geofence: ItemGeofence) {
        viewModel.onGeofenceSelected(geofence)
    }
}
