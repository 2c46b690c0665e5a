/*
 * Shows the map settings screen. It binds MapSettingsViewModel (map type, layer, phone location
 * and parking times) and SpeedLimitViewModel (speed thresholds), and turns their LiveData into
 * labels and a shared progress dialog. Each row opens a picker dialog in parentFragmentManager,
 * and the field dialog tracks the open one so only one is shown at a time. Phone location runs as
 * a loop: the view model emits onNeedLocationPermissions, the fragment launches the requester
 * built in onAttach, and the requester's callbacks check the device location provider and report
 * back through setPhoneLocationValue. onPause dismisses every dialog the fragment holds.
 */
package ru.bravania.app.feature.device.map.settings

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.device.UnitType
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapSettingsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.CarStopDialogFragment
import ru.bravania.app.feature.device.map.MapLayerDialogFragment
import ru.bravania.app.feature.device.map.MapTypeDialogFragment
import ru.bravania.app.feature.device.map.ParkingDialogFragment
import ru.bravania.app.feature.device.map.model.ItemMapLayer
import ru.bravania.app.feature.device.map.model.SpeedLimit
import ru.bravania.app.feature.device.speedlimit.OverSpeedDialogFragment
import ru.bravania.app.feature.device.speedlimit.SpeedAboveAvgDialogFragment
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModel
import ru.bravania.app.feature.device.speedlimit.SpeedLimitViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionRationaleRequest
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

private const val MINUTES_IN_HOUR = 60
private const val TAG = "MapSettingsFragment"

internal class MapSettingsFragment : Fragment() {
    private lateinit var viewModelFactory: MapSettingsViewModelFactory
    private lateinit var viewModel: MapSettingsViewModel

    private lateinit var speedLimitViewModelFactory: SpeedLimitViewModelFactory
    private lateinit var speedLimitViewModel: SpeedLimitViewModel

    /**
     * The picker opened by the latest row click. Each click dismisses it before opening the next
     * one, so at most one tracked picker is shown, and onPause dismisses it.
     */
    private var dialog: DialogFragment? = null

    private lateinit var binding: FragmentMapSettingsBinding

    private lateinit var locationPermission: PermissionsRequester

    /**
     * Kept so that a new dialog of the same kind can dismiss the previous one, and so onPause can
     * close both. locationSettingsDialog offers the system location screen; locationRequestDialog
     * shows the permission rationale.
     */
    private var locationSettingsDialog: AlertDialog? = null
    private var locationRequestDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here, before onActivityCreated, because the observer registered there calls
        // launch() on it. The callbacks capture the attach context. A rationale shows a dialog,
        // and a denial or never-ask-again switches phone location off. A grant goes to
        // locationPermission(context), which still requires an enabled location provider.
        locationPermission = constructPermissionsRequest(
            permissions = arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onShowRationale = { showRationaleForLocation(it, context) },
            onPermissionDenied = { onLocationDenied(context) },
            onNeverAskAgain = { onLocationNeverAskAgain(context) },
            requiresPermission = { locationPermission(context) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
            = DataBindingUtil.inflate<FragmentMapSettingsBinding>(
        inflater, R.layout.fragment_map_settings, container, false
    ).apply {
        binding = this
        // With the fragment as lifecycle owner, LiveData expressions in the layout refresh while
        // the view is alive.
        lifecycleOwner = this@MapSettingsFragment
    }.root

    /**
     * Runs after onCreateView, so binding is ready to receive the view models. The observers use
     * viewLifecycleOwner, so they stop with the view rather than with the fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        val graph = getDeviceFeatureComponent(activity)

        viewModelFactory = graph.mapSettingsViewComponent.build().mapSettingsViewModelFactory
        // Both view models are fetched through of(activity), not through the fragment. Each
        // factory comes from its own build() of the subcomponent.
        viewModel = viewModelFactory.of(activity).get(MapSettingsViewModel::class.java)

        speedLimitViewModelFactory = graph.mapSettingsViewComponent.build().speedLimitViewModelFactory
        speedLimitViewModel = speedLimitViewModelFactory.of(activity).get(SpeedLimitViewModel::class.java)

        binding.viewModel = viewModel
        binding.speedLimitViewModel = speedLimitViewModel

        observeProgress()
        observeMapLayer()
        observeSpeedLimit()
        observeParkingSettings()

        // The event carries no value. Each emission starts a permission request, and its outcome
        // comes back through the callbacks set in onAttach.
        viewModel.onNeedLocationPermissions.observe(viewLifecycleOwner) {
            locationPermission.launch()
        }
    }

    private fun observeParkingSettings() {
        viewModel.parkingSettings.observe(viewLifecycleOwner) {
            updateParkingTime(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back button goes through the activity's back dispatcher, so registered
        // back callbacks run just as they do for the system button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Every row uses the same pattern: dismiss the tracked picker, open the new one in
        // parentFragmentManager, and keep its reference.
        binding.mapTypeLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = MapTypeDialogFragment.open(parentFragmentManager)
        }

        binding.mapLayerLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = MapLayerDialogFragment.open(parentFragmentManager)
        }

        binding.carStopLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = CarStopDialogFragment.open(parentFragmentManager)
        }

        binding.parkingLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = ParkingDialogFragment.open(parentFragmentManager)
        }

        binding.aboveAverageLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = SpeedAboveAvgDialogFragment.open(parentFragmentManager)
        }

        binding.overSpeedLayout.setOnClickListener {
            dialog?.dismiss()
            dialog = OverSpeedDialogFragment.open(parentFragmentManager)
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        locationSettingsDialog?.dismiss()
        locationRequestDialog?.dismiss()
    }

    private fun observeProgress() {
        // Both view models drive the one ProgressDialogFragment in childFragmentManager. A null
        // value is treated like false and closes it.
        viewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true)
                ProgressDialogFragment.open(childFragmentManager)
            else
                ProgressDialogFragment.close(childFragmentManager)
        }

        speedLimitViewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true)
                ProgressDialogFragment.open(childFragmentManager)
            else
                ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeSpeedLimit() {
        speedLimitViewModel.speedLimit.observe(viewLifecycleOwner) {
            updateSpeedLimit(it)
        }
    }

    private fun observeMapLayer() {
        viewModel.mapLayer.observe(viewLifecycleOwner) {
            SLog.d("MapSettingsFragment", "[observeMapLayer] layer: %s", it)
            // The when covers every enum value and null, so a layer that has not loaded yet shows
            // an empty label.
            binding.mapLayer.text = when(it) {
                ItemMapLayer.SCHEME -> getString(R.string.scheme)
                ItemMapLayer.HYBRID -> getString(R.string.hybrid)
                ItemMapLayer.SATELLITE -> getString(R.string.satellite)
                null -> ""
            }
        }
    }

    private fun updateSpeedLimit(limits: SpeedLimit) {
        // The unit label comes from measureUnits and is reused for every speed in the texts below.
        val unit = when (limits.measureUnits) {
            UnitType.KM -> resources.getString(R.string.km_per_hour)
            UnitType.ML -> resources.getString(R.string.ml_per_hour)
        }
        binding.aboveAverageSpeed.text =
            String.format(resources.getString(R.string.from_x_unit),
                limits.displayedSpeedAboveAvg, unit)

        binding.overSpeed.text =
            String.format(resources.getString(R.string.from_x_unit),
                limits.displayedOverSpeed, unit)

        // Three value-and-unit pairs go to speed_info in this order, and each argument fills the
        // placeholder at its position.
        binding.speedInfo.text = String.format(resources.getString(R.string.speed_info), limits.displayedSpeedAboveAvg, unit,
            limits.displayedOverSpeed, unit,
            limits.displayedOverSpeed, unit)

    }

    /**
     * time is (car stop minutes, parking minutes), as the view model builds it. Parking is split
     * into whole hours and remaining minutes: 135 gives 2 and 15 and uses parking_time, while 45
     * gives 0 hours and is shown as plain minutes.
     */
    private fun updateParkingTime(time: Pair<Int, Int>) {
        val hours = time.second / MINUTES_IN_HOUR
        val minutes = time.second % MINUTES_IN_HOUR

        // Car stop time is always shown in minutes, whatever its size.
        binding.carStop.text = resources.getString(R.string.from_x_min, time.first)

        binding.parking.text = if (hours == 0) {
            resources.getString(R.string.from_x_min,
                time.second)
        } else {
            String.format(resources.getString(R.string.parking_time), hours, minutes)
        }

        // The track info uses the same split: 45 passes only 45 to track_info, and 135 passes 2
        // and 15 to track_info_hours.
        binding.trackInfo.text = if (hours == 0) {
            String.format(getString(R.string.track_info), minutes)
        } else {
            String.format(getString(R.string.track_info_hours), hours, minutes)
        }
    }

    private fun isLocationProviderEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // network first, GPS only if network is off
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Replaces any previous settings dialog. OK only opens the system location source settings;
     * phone location is not changed on this path.
     */
    private fun showDialogAndSetSettings(context: Context) {
        locationSettingsDialog?.dismiss()

        locationSettingsDialog = AlertDialog.Builder(context)
            .setTitle(ru.bravania.app.R.string.attention)
            .setMessage(R.string.permission_location_rationale)
            .setPositiveButton(R.string.ok) { _, _ ->
                context.startActivity(BaseIntent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Called once permissions are granted. Phone location is switched on only when a location
     * provider is enabled; otherwise the user is pointed to system settings.
     */
    private fun locationPermission(context: Context) {
        when {
            !isLocationProviderEnabled(context) -> {
                SLog.v("MapSettingsFragment", "location not enabled")
                showDialogAndSetSettings(context)
            }

            else -> {
                // setPhoneLocationValue returns early when the value already matches, so a
                // repeated grant writes nothing.
                viewModel.setPhoneLocationValue(true)
                SLog.v("MapSettingsFragment", "location enabled")
            }
        }
    }

    /**
     * Both denial paths write phone location off. This also covers the case where getSettings
     * found it on while permissions were missing.
     */
    private fun onLocationDenied(context: Context) {
        context.showShortToast(R.string.permission_location_denied)
        viewModel.setPhoneLocationValue(false)
    }

    /**
     * Not cancelable, so back presses and outside taps cannot close it without calling proceed()
     * or cancel().
     */
    private fun showRationaleForLocation(request: PermissionRationaleRequest, context: Context) {
        locationRequestDialog?.dismiss()

        locationRequestDialog = AlertDialog.Builder(context)
            .setTitle(ru.bravania.app.R.string.attention)
            .setMessage(getString(R.string.permission_location_rationale))
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                request.cancel()
            }.setCancelable(false)
            .show()
    }

    private fun onLocationNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_location_never_ask_again)
        viewModel.setPhoneLocationValue(false)
    }
}
