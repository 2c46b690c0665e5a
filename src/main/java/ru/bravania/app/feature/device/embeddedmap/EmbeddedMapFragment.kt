/*
 * Builds the embedded map block from three view models and swaps in the child map fragment that
 * the map settings ask for. onCreateView inflates the layout and ties it to the view lifecycle.
 * onActivityCreated then gets the view models, hands them to the binding and starts observing the
 * settings, so it relies on the binding that onCreateView created. Each settings emission either
 * leaves the container as it is or replaces the content of mapContainer with a Google or MapLibre
 * child, tagged with the lowercase map name.
 */
package ru.bravania.app.feature.device.embeddedmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.DeviceFeatureViewModel
import ru.bravania.app.feature.device.DeviceFeatureViewModelFactory
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMapBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.model.MapName
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "EmbeddedMapFragment"

/**
 * Embedded map block of the main screen. Hosts the embedded map that matches the map settings, or
 * the "show map" button when the user hid the map.
 */
class EmbeddedMapFragment : Fragment() {
    companion object {
        fun newInstance() = EmbeddedMapFragment()
    }

    private lateinit var binding: FragmentEmbeddedMapBinding

    private lateinit var viewModelFactory: EmbeddedMapWrapperViewModelFactory
    private lateinit var viewModel: EmbeddedMapWrapperViewModel

    private lateinit var featureViewModelFactory: DeviceFeatureViewModelFactory
    private lateinit var featureViewModel: DeviceFeatureViewModel

    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory
    private lateinit var mapSettingsViewModel: MapSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_embedded_map, container, false)
        // With viewLifecycleOwner, the bound LiveData stops updating the layout once this view is
        // destroyed, even if the fragment itself stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        viewModelFactory = activity.getDeviceFeatureComponent()
            .embeddedMapViewComponent
            .build()
            .embeddedMapWrapperViewModelFactory
        // The wrapper view model is scoped to this fragment, unlike the two below.
        viewModel = viewModelFactory.of(this).get(EmbeddedMapWrapperViewModel::class.java)

        // The feature and map settings view models are scoped to the activity and shared with its
        // other fragments.
        featureViewModelFactory = activity.getDeviceFeatureComponent().viewModelFactory
        featureViewModel = featureViewModelFactory.of(activity).get(DeviceFeatureViewModel::class.java)

        mapSettingsViewModelFactory = activity.getDeviceFeatureComponent()
            .mapSettingsViewComponent
            .build()
            .mapSettingsViewModelFactory
        mapSettingsViewModel = mapSettingsViewModelFactory.of(activity).get(MapSettingsViewModel::class.java)

        binding.viewModel = viewModel
        binding.deviceFeatureViewModel = featureViewModel
        binding.mapSettingsViewModel = mapSettingsViewModel

        // Observation starts only after all three binding variables are set.
        observeMapSettings()
    }

    private fun observeMapSettings() {
        // The observer is tied to viewLifecycleOwner, so a recreated view registers a fresh
        // observer and the old one goes away with the old view, with no duplicate callbacks.
        mapSettingsViewModel.mapSettings.observe(viewLifecycleOwner) { mapSettings ->
            if (!mapSettings.mapTypes.mapsEnabled) {
                // Returns without touching the container, so any child that is already shown
                // stays.
                SLog.v(TAG, "[observeMapSettings] maps disabled")
                return@observe
            }

            val mapName = mapSettings.mapTypes.mapName

            if (mapName == MapName.NONE) {
                // NONE means there is no map to pick. As with disabled maps, the container keeps
                // its current content.
                SLog.v(TAG, "[observeMapSettings] no available maps")
                return@observe
            }

            // The child is kept while the same map is chosen again, including one restored after
            // recreation.
            if (childFragmentManager.findFragmentByTag(mapName.name.lowercase()) != null) {
                // Example: the settings emit GOOGLE again while a child tagged "google" exists, so
                // no transaction runs and the map is not reloaded.
                SLog.v(TAG, "[observeMapSettings] fragment is already created")
                return@observe
            }

            replaceMap(mapName)
        }
    }

    private fun replaceMap(mapName: MapName) {
        // As on the fullscreen map, every map other than GOOGLE is shown with MapLibre.
        val fragment = when (mapName) {
            MapName.GOOGLE -> EmbeddedGoogleMapFragment.newInstance()
            else -> EmbeddedMapLibreFragment.newInstance()
        }

        // replace removes whatever child sits in mapContainer, so switching from GOOGLE to another
        // map drops the "google" fragment. The tag set here is the one the lookup in
        // observeMapSettings finds.
        childFragmentManager.beginTransaction().replace(
            R.id.mapContainer,
            fragment,
            mapName.name.lowercase()
        ).commit()
    }
}
