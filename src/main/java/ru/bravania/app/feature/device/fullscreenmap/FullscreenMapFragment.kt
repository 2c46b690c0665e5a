/*
 * Hosts one map whose provider is chosen from shared map settings. The view is inflated through
 * data binding. Once the activity exists, the settings view model is fetched and observed. Each
 * emission that has maps enabled and names a provider swaps in a Google or Mapbox child fragment,
 * unless a child fragment tagged with that provider's name is already present.
 */
package ru.bravania.app.feature.device.fullscreenmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentFullscreenMapBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.google.GoogleMapFragment
import ru.bravania.app.feature.device.map.mapbox.MapboxFragment
import ru.bravania.app.feature.device.map.model.MapName
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "FullscreenMapFragment"

class FullscreenMapFragment : Fragment() {
    companion object {
        fun newInstance() = FullscreenMapFragment()
    }

    private lateinit var binding: FragmentFullscreenMapBinding

    private lateinit var mapSettingsViewModel: MapSettingsViewModel
    private lateinit var mapSettingsViewModelFactory: MapSettingsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fullscreen_map,
            container,
            false
        )

        // Gives the binding a lifecycle owner, so LiveData used in layout expressions can update
        // the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mapSettingsViewModelFactory = requireActivity().getDeviceFeatureComponent().mapSettingsViewComponent.build().mapSettingsViewModelFactory
        // The factory comes from a newly built map settings view component, and the view model is
        // requested with the activity as the argument.
        mapSettingsViewModel = mapSettingsViewModelFactory.of(requireActivity()).get(MapSettingsViewModel::class.java)

        observeMapSettings()
    }

    private fun observeMapSettings() {
        // Observed with viewLifecycleOwner, which already exists here because onCreateView has
        // returned.
        mapSettingsViewModel.mapSettings.observe(viewLifecycleOwner) { mapSettings ->
            if (!mapSettings.mapTypes.mapsEnabled) {
                SLog.v(TAG, "[observeMapSettings] maps disabled")
                return@observe
            }

            val mapName = mapSettings.mapTypes.mapName

            if (mapName == MapName.NONE) {
                SLog.v(TAG, "[observeMapSettings] no available maps")
                return@observe
            }

            // Tags are the lowercased provider name, so GOOGLE becomes "google". A match means
            // that repeated emissions naming the same provider leave the current map fragment in
            // place.
            if (childFragmentManager.findFragmentByTag(mapName.name.lowercase()) != null) {
                SLog.v(TAG, "[observeMapSettings] fragment is already created")
                return@observe
            }

            replaceMap(mapName)
        }
    }

    private fun replaceMap(mapName: MapName) {
        // Every provider other than GOOGLE gets a Mapbox fragment, since NONE was already filtered
        // out by the caller.
        val fragment = when (mapName) {
            MapName.GOOGLE -> GoogleMapFragment.newInstance()
            else -> MapboxFragment.newInstance()
        }

        childFragmentManager.beginTransaction().replace(
            R.id.mapContainer,
            fragment,
            mapName.name.lowercase()
        ).commit()
    }
}
