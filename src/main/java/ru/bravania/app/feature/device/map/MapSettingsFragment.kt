/*
 * Shows the map settings screen (map type, map layer, phone-location switch, and car-stop and
 * parking times) from a MapSettingsViewModel, and opens a dialog fragment for each row so the user
 * can change it. The view models come from the activity's device feature component in
 * onActivityCreated, and the observers and back handling depend on that step. Turning on phone
 * location starts with a view model event, then checks permissions through
 * PermissionsDispatcher-generated helpers and whether a location provider is on. The outcome is
 * reported to the PhoneLocationCallback stored in permissionCallback. Settings are reloaded on
 * every resume, and open dialogs are closed on pause.
 */
package ru.bravania.app.feature.device.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentMapSettingsBinding
import ru.bravania.app.feature.device.deviceFeatureComponent
import ru.bravania.app.feature.device.state.ControlViewState
import ru.bravania.app.feature.device.state.UiStateViewModel
import ru.bravania.app.mvvm.of
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.model.AppSettings

/**
 * The PermissionsDispatcher processor uses this annotation to generate
 * locationPermissionWithPermissionCheck and the two-argument onRequestPermissionsResult that are
 * called below.
 */
@RuntimePermissions
class MapSettingsFragment : Fragment() {

    private lateinit var binding: FragmentMapSettingsBinding
    private lateinit var uiStateViewModel: UiStateViewModel
    private lateinit var viewModelFactory: MapSettingsViewModelFactory
    private lateinit var viewModel: MapSettingsViewModel
    private lateinit var mapTypeObserver: Observer<AppSettings.Maps.Type>
    /**
     * Callback from the latest enable event. The annotated permission handlers take no arguments,
     * so they report through this field, and they do nothing while it is still null.
     */
    private var permissionCallback: PhoneLocationCallback? = null
    /**
     * Both dialogs are kept so that a new one replaces the old one and onPause can dismiss
     * whichever is showing.
     */
    private var showLocationRequestDialog: AlertDialog? = null
    private var showLocationSettingsDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle. It relies on viewModel having been assigned in
        // onActivityCreated before a back press arrives.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.navigateUp()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_map_settings, container, false
        )
        // Needed so that LiveData read by binding expressions in the layout refreshes the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = activity!!.deviceFeatureComponent
            .mapSettingsViewComponent
            .build()
            .mapSettingsViewModelFactory

        viewModel = viewModelFactory.of(activity!!).get(MapSettingsViewModel::class.java)
        binding.viewModel = viewModel

        uiStateViewModel = activity!!.let {
            it.deviceFeatureComponent.viewModelFactory.of(it).get(UiStateViewModel::class.java)
        }

        mapTypeObserver = Observer { value ->
            updateMapTypeValue(value)
        }
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // added again when it is recreated.
        viewModel.mapType.observe(viewLifecycleOwner, mapTypeObserver)
        viewModel.mapLayer.observe(viewLifecycleOwner, Observer { value ->
            updateMapLayerValue(value)
        })
        viewModel.showPhoneLocation.observe(viewLifecycleOwner, Observer { value ->
            updatePhoneLocationValue(value)
        })
        viewModel.parkingSettings.observe(viewLifecycleOwner, Observer { value ->
            updateParkingTimeValues(value)
        })

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.navigateUp()
        }
        // The callback is stored before checking, because the generated permission handlers may
        // run later, after the system permission dialog returns.
        viewModel.onEnablePhoneLocationEvent.observe(viewLifecycleOwner, Observer {
            permissionCallback = it
            checkPermission(it)
        })
        // Only a missing permission is reported, as denied. If permission is granted, the callback
        // is not called at all.
        viewModel.onCheckPhoneLocationEvent.observe(viewLifecycleOwner, Observer {
            checkLocationPermission(it)
        })
        // When the shared UI mode switches to REGULAR, the screen closes itself. All other modes
        // are ignored.
        uiStateViewModel.mode.observe(viewLifecycleOwner, Observer {
            when (it) {
                ControlViewState.REGULAR -> viewModel.navigateUp()
                else -> Unit
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The generated dispatcher reads the grant results and calls locationPermission,
        // onMapDenied or onLocationNeverAskAgain.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Dismisses both alert dialogs and asks each row's dialog fragment class to close itself
     * through the fragment manager.
     */
    override fun onPause() {
        super.onPause()
        showLocationSettingsDialog?.dismiss()
        showLocationRequestDialog?.dismiss()
        MapTypeDialogFragment.close(fragmentManager)
        MapLayerDialogFragment.close(fragmentManager)
        CarStopDialogFragment.close(fragmentManager)
        ParkingDialogFragment.close(fragmentManager)

    }

    private fun checkLocationPermission(callback: PhoneLocationCallback) {
        // hasSelfPermissions is true only if every listed permission is granted, so missing either
        // one counts as denied here.
        if (!PermissionUtils.hasSelfPermissions(
                context, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
            )
        ) {
            callback.onPhoneLocationDenied()
        }
    }

    /**
     * There are three outcomes. A missing permission starts the generated request flow. Permission
     * granted with no provider on shows the settings dialog and leaves the callback unanswered.
     * Permission granted with a provider on reports accepted.
     */
    private fun checkPermission(callback: PhoneLocationCallback) {
        if (!PermissionUtils.hasSelfPermissions(
                context, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
            )
        ) {
            SLog.v("MapSettingsFragment", "[checkPermission] location not granted")
            locationPermissionWithPermissionCheck()
        } else {
            SLog.v("MapSettingsFragment", "[checkPermission] location granted")
            val locationProviderEnabled = isLocationProviderEnabled()
            SLog.v(
                "MapSettingsFragment",
                "[checkPermission] locationProviderEnabled: %s",
                locationProviderEnabled
            )
            if (!locationProviderEnabled) {
                showDialogAndSetCheck()
            } else {
                callback.onPhoneLocationAccepted()
            }
        }
    }

    /**
     * Replaces any settings dialog already showing. The positive button opens the system location
     * settings only while the fragment is still attached; cancel just closes the dialog.
     */
    private fun showDialogAndSetCheck() {
        showLocationSettingsDialog?.dismiss()
        showLocationSettingsDialog = AlertDialog.Builder(context!!)
            .setTitle(getString(ru.bravania.app.R.string.attention))
            .setMessage(R.string.permission_location_rationale)
            .setPositiveButton(R.string.dialog_settings) { _, _ ->
                val activity = activity
                if (activity != null && isAdded) {
                    startActivity(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .show()
    }

    /**
     * Either provider is enough. For example, GPS off and network on returns true.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Runs once both permissions are granted, either straight from the generated check or after
     * the request result. It repeats the provider check before reporting accepted.
     */
    @NeedsPermission(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    fun locationPermission() {
        if (!isLocationProviderEnabled()) {
            SLog.v("MapSettingsFragment", "location not enabled")
            showDialogAndSetCheck()
        } else {
            SLog.v("MapSettingsFragment", "location enabled")
            permissionCallback?.onPhoneLocationAccepted()
        }
    }

    /**
     * Reached on denial, and also when the rationale dialog cancels the request. It reports denial
     * and shows a long toast.
     */
    @OnPermissionDenied(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    fun onMapDenied() {
        permissionCallback?.onPhoneLocationDenied()
        Toast.makeText(activity as Context, R.string.permission_location_denied, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shown when the system says a rationale is due. The dialog decides whether the request goes
     * ahead.
     */
    @OnShowRationale(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    fun showRationaleForLocation(request: PermissionRequest) {
        showRationaleDialog(R.string.permission_location_rationale, request)
    }

    /**
     * The user blocked future prompts, so this reports denial and explains with a long toast
     * instead of requesting again.
     */
    @OnNeverAskAgain(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    fun onLocationNeverAskAgain() {
        permissionCallback?.onPhoneLocationDenied()
        Toast.makeText(
            activity as Context, R.string.permission_location_never_ask_again, Toast.LENGTH_LONG
        )
            .show()
    }

    /**
     * The dialog is not cancelable, so the user must press a button. Proceed re-requests the
     * permissions, and cancel leads to onMapDenied; both happen only while the fragment is
     * attached.
     */
    private fun showRationaleDialog(@StringRes messageResId: Int, request: PermissionRequest) {
        showLocationRequestDialog?.dismiss()
        showLocationRequestDialog = AlertDialog.Builder(context!!)
            .setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                val activity = activity
                if (activity != null && isAdded) {
                    request.proceed()
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                val activity = activity
                if (activity != null && isAdded) {
                    request.cancel()
                }
            }
            .setCancelable(false)
            .setMessage(messageResId)
            .show()
    }

    /**
     * first is the car-stop time and second the parking time, both in minutes. For example, second
     * = 150 gives hours 2 and minutes 30, formatted with parking_time. Second = 45 gives hours 0
     * and is shown as 45 min. The car-stop time is never split into hours.
     */
    private fun updateParkingTimeValues(parkingTime: Pair<Int, Int>) {
        val hours = parkingTime.second / 60
        val minutes = parkingTime.second % 60
        requireView().findViewById<AppCompatTextView>(R.id.carStop).text =
            resources.getString(R.string.from_x_min, parkingTime.first)
        requireView().findViewById<AppCompatTextView>(R.id.parking).text =
            if (hours == 0) resources.getString(R.string.from_x_min, parkingTime.second)
            else String.format(resources.getString(R.string.parking_time), hours, minutes)
    }

    /**
     * Only mirrors the view model's state. Taps go to the row layout's listener, not to the
     * switch.
     */
    private fun updatePhoneLocationValue(showPhoneLocation: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.phoneLocationSwitch).isChecked =
            showPhoneLocation
    }

    private fun updateMapTypeValue(type: AppSettings.Maps.Type) {
        // The when is an exhaustive expression over the enum, so adding a map type will not
        // compile until it is given a label here.
        requireView().findViewById<AppCompatTextView>(R.id.mapType).text = when (type) {
            AppSettings.Maps.Type.GOOGLE -> getString(R.string.google)
            AppSettings.Maps.Type.YANDEX -> getString(R.string.yandex)
            AppSettings.Maps.Type.STARLINE -> getString(R.string.starline_maps)
        }
    }

    private fun updateMapLayerValue(layer: AppSettings.Maps.Layer) {
        // Exhaustive in the same way as the map type labels: every layer must map to a string.
        requireView().findViewById<AppCompatTextView>(R.id.mapLayer).text = when (layer) {
            AppSettings.Maps.Layer.SCHEME -> getString(R.string.scheme)
            AppSettings.Maps.Layer.SATELLITE -> getString(R.string.satellite)
            AppSettings.Maps.Layer.HYBRID -> getString(R.string.hybrid)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so that values changed in the row dialogs or in the system
        // location settings show up when the user returns.
        viewModel.getSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row opens its dialog fragment under a fixed tag, and onPause closes the same
        // classes.
        requireView().findViewById<ConstraintLayout>(R.id.mapTypeLayout)
            .setOnClickListener {
                MapTypeDialogFragment.open(fragmentManager!!, "MapTypeDialogFragment")
            }
        requireView().findViewById<ConstraintLayout>(R.id.mapLayerLayout)
            .setOnClickListener {
                MapLayerDialogFragment.open(fragmentManager!!, "MapLayerDialogFragment")
            }
        requireView().findViewById<ConstraintLayout>(R.id.phoneLocationLayout)
            .setOnClickListener {
                // The view model decides whether to emit onEnablePhoneLocationEvent or
                // onCheckPhoneLocationEvent, which start the permission flows above.
                viewModel.onPhoneLocationClick()
            }
        requireView().findViewById<ConstraintLayout>(R.id.carStopLayout)
            .setOnClickListener {
                CarStopDialogFragment.open(fragmentManager!!, "CarStopDialogFragment")
            }

        requireView().findViewById<ConstraintLayout>(R.id.parkingLayout)
            .setOnClickListener {
                ParkingDialogFragment.open(fragmentManager!!, "ParkingDialogFragment")
            }
    }

    companion object {

        /**
         * Takes no arguments, so nothing is put into a Bundle.
         */
        fun newInstance(): MapSettingsFragment {
            return MapSettingsFragment()
        }
    }
}
