/*
 * Drives a screen that lists BLE devices and lets the user activate, deactivate or auto-connect
 * one. Each choice goes to BleSettingsViewModel, and its LiveData events come back as dialogs and
 * toasts. Permission requesters are built in onAttach, views in onCreateView and onViewCreated,
 * and the view model plus all observers in onActivityCreated, so the requesters' callbacks can
 * reach viewModel once a request is launched. The API level picks the gate: up to API 30 taps go
 * through location permission and an enabled location provider, while above it device listing
 * waits for the Bluetooth connect and scan permissions. onResume re-checks that Bluetooth is on,
 * and onPause closes the tracked dialogs.
 */
package ru.bravania.app.feature.device.settings.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.BleSettingsV6DialogFragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentBleSettingsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.settings.ble.exception.CannotEnableBluetoothException
import ru.bravania.app.feature.device.utils.hasBlePermissions
import ru.bravania.app.ui.BottomMarginDecoration
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.ui.handleFabVisibilityWhenScrolling
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.ErrorResult
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

/**
 * Acts as the adapter's item listener and as the listener for the occupied and disclaimer dialogs,
 * so those dialogs call back into onOccupiedAddressProceed and onDisclaimerAccepted.
 */
class BleSettingsFragment :
    Fragment(),
    Listener,
    OccupiedDialogFragment.Listener,
    BleDisclaimerDialogFragment.Listener {

    private lateinit var viewModelFactory: BleSettingsViewModelFactory
    private lateinit var viewModel: BleSettingsViewModel
    private lateinit var viewAdapter: BleSettingsAdapter
    private lateinit var binding: FragmentBleSettingsBinding
    private lateinit var locationPermission: PermissionsRequester
    private lateinit var autoConnectLocationPermission: PermissionsRequester
    /**
     * Assigned only above API 30, and every read sits behind the same
     * isBluetoothPermissionRequired check, since reading it unassigned would throw.
     */
    private lateinit var blePermission: PermissionsRequester
    /**
     * Shared by the event observers and showBluetoothDialog: each dismisses the previous alert
     * before storing its own, so onPause can close whichever one is showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the V5 or V6 add-device dialog, or null for other types, so onPause can dismiss it.
     */
    private var bleDialog: DialogFragment? = null
    private var showLocationSettingsDialog: AlertDialog? = null
    /**
     * The item whose activation waits on the location permission result; it is read by
     * locationPermission's grant callback and cleared when an activated item is tapped.
     */
    private var clickedItem: ItemBle? = null
    /**
     * Launcher for the system request-enable-Bluetooth screen; it stays null until
     * registerEnableBleResult runs, and the safe call in showBluetoothDialog does nothing while it
     * is null.
     */
    private var enableBleResult: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fine and coarse location are requested together. On grant, the tapped item's address
        // goes to the view model only if a location provider is on; otherwise the user is pointed
        // to location settings. A null clickedItem makes the grant do nothing.
        locationPermission = constructPermissionsRequest(
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onPermissionDenied = { onLocationDenied(context) },
            onNeverAskAgain = { onLocationNeverAskAgain(context) },
            requiresPermission = {
                clickedItem?.let {
                    if (isLocationProviderEnabled()) {
                        viewModel.setAddress(it.address)
                    } else {
                        showDialogAndSetCheck()
                    }
                }
            }
        )
        // Same permission pair as above, but the grant starts auto-connect instead of activating a
        // tapped item.
        autoConnectLocationPermission = constructPermissionsRequest(
            permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            onPermissionDenied = { onLocationDenied(context) },
            onNeverAskAgain = { onLocationNeverAskAgain(context) },
            requiresPermission = {
                if (isLocationProviderEnabled()) {
                    viewModel.onAutoConnectClick()
                } else {
                    showDialogAndSetCheck()
                }
            }
        )
        // Example: on API 31 (S) this check is true and the requester is built; on API 30 (R) it
        // is skipped and location permission gates scanning instead.
        if (isBluetoothPermissionRequired()) {
            blePermission = constructPermissionsRequest(
                permissions = arrayOf(
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
                ),
                onPermissionDenied = { onBleDenied(context) },
                onNeverAskAgain = { onBleNeverAskAgain(context) },
                requiresPermission = { observeBleDevices() }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_settings, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports taps back through onItemClick.
        viewAdapter = BleSettingsAdapter(this)
        val dividerColor = view.context.getThemeColor(AppR.attr.dividerColor)
        binding.recyclerView.run {
            adapter = viewAdapter
            addItemDecoration(
                DividerDecoration(
                    context = requireContext(),
                    startMargin = 16f,
                    color = dividerColor,
                )
            )
            addItemDecoration(BottomMarginDecoration(view.context, bottomMargin = 16))
            handleFabVisibilityWhenScrolling(binding.addNewDevice)
        }
        binding.autoConnect.setOnClickListener { onAutoConnectClick() }
        // Registered here, before onResume can launch it through showBluetoothDialog.
        registerEnableBleResult()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new bleSettingsComponent is built on each call, and the factory it yields supplies the
        // view model below.
        viewModelFactory = requireActivity()
            .getDeviceFeatureComponent()
            .bleSettingsComponent
            .build()
            .getViewModelFactory()

        viewModel = viewModelFactory.of(this).get(BleSettingsViewModel::class.java)
        // Bound to the layout so the data-binding expressions can read the view model.
        binding.viewModel = viewModel

        // All observers attach to viewLifecycleOwner before device observation starts, so they
        // stop with the view and are in place for the first events.
        observeProgress()
        observeError()
        observeAddBleDialog()
        observeAutoConnectInProgress()
        observeBleDeviceNotHid()
        observeBleDeviceNotStarLine()
        observeManufacturerNotDefined()
        observeDeviceOffline()
        observeActivatedDeviceChanged()
        observeBleDeviceNotFound()
        observeBleDeviceFound()
        // Above API 30 the device list is observed only after the Bluetooth permissions are
        // granted; a denial navigates up.
        if (isBluetoothPermissionRequired()) {
            blePermission.launch()
        } else {
            observeBleDevices()
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateUp() }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        // Only the demo error gets a toast; every other error is ignored here.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error) {
                is ErrorResult.DemoException -> showShortToast(AppR.string.demo_exception)
                else -> Unit
            }
        }
    }

    private fun observeAddBleDialog() {
        viewModel.onAddBleDialog.observe(viewLifecycleOwner) { type ->
            bleDialog = when (type) {
                BleType.V5 -> BleSettingsV5DialogFragment.open(this)
                BleType.V6 -> BleSettingsV6DialogFragment.open(this)
                else -> null
            }
        }
    }

    private fun observeAutoConnectInProgress() {
        viewModel.autoConnectInProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                BleDeviceSearchDialogFragment.open(childFragmentManager)
            } else {
                BleDeviceSearchDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeBleDeviceNotHid() {
        // Non-cancelable, so the only way out is disconnecting, which deactivates the device.
        viewModel.onBleDeviceNotHID.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.device_manufacturer_not_starline)
                .setNegativeButton(R.string.disconnect) { di, _ ->
                    viewModel.deactivate()
                    di.dismiss()
                }
                .show()
        }
    }

    private fun observeBleDeviceNotStarLine() {
        // Unlike the alert above, this one also offers keeping the connection, passing the event
        // payload to keepConnection.
        viewModel.onBleDeviceNotStarLine.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.device_manufacturer_not_starline)
                .setNegativeButton(R.string.disconnect) { di, _ ->
                    viewModel.deactivate()
                    di.dismiss()
                }
                .setPositiveButton(R.string.keep_connection) { di, _ ->
                    viewModel.keepConnection(it)
                    di.dismiss()
                }
                .show()
        }
    }

    private fun observeManufacturerNotDefined() {
        // OK deactivates, so a device whose manufacturer cannot be read is not left active.
        viewModel.onManufacturerNotDefined.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.ble_device_cannot_get_manufacturer_desc)
                .setPositiveButton(AppR.string.ok) { di, _ ->
                    viewModel.deactivate()
                    di.dismiss()
                }
                .show()
        }
    }

    private fun observeDeviceOffline() {
        viewModel.onBleDeviceOffline.observe(viewLifecycleOwner) {
            // Opened through the child fragment manager rather than the shared dialog field, so
            // onPause does not dismiss it.
            BleDeviceActivatedOfflineDialog.open(childFragmentManager, it)
        }
    }

    private fun observeActivatedDeviceChanged() {
        // Cancelable, unlike most alerts here, so dismissing it with back runs neither action.
        // Cancel re-sets the previous device's address with skipDeviceStateListening set; Activate
        // goes to the control screen.
        viewModel.onActivatedDeviceChanged.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.new_ble_device_found_desc, it.newDevice.name))
                .setPositiveButton(R.string.activate) { di, _ ->
                    viewModel.navigateToControl()
                    di.dismiss()
                }
                .setNegativeButton(AppR.string.cancel) { di, _ ->
                    viewModel.setAddress(it.prevDevice.address, skipDeviceStateListening = true)
                    di.dismiss()
                }
                .show()
        }
    }

    private fun observeBleDeviceNotFound() {
        // OK deactivates, leaving no device active after a failed search.
        viewModel.onBleDeviceNotFound.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.no_ble_device_found)
                .setPositiveButton(AppR.string.ok) { di, _ ->
                    viewModel.deactivate()
                    di.dismiss()
                }
                .show()
        }
    }

    private fun observeBleDeviceFound() {
        viewModel.onBleDeviceFound.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.ble_device_found, it.name))
                .setPositiveButton(AppR.string.ok) { di, _ ->
                    viewModel.navigateToControl()
                    di.dismiss()
                }
                .show()
        }
    }

    private fun registerEnableBleResult() {
        // RESULT_OK starts device observation; any other result, including the user backing out,
        // shows a toast and leaves the screen.
        enableBleResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SLog.v(TAG, "[registerEnableBleResult] bluetooth ok")
                observeBleDevices()
            } else {
                SLog.v(TAG, "[registerEnableBleResult] bluetooth not ok")
                showShortToast(R.string.cannot_enable_bluetooth)
                viewModel.navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the system Bluetooth screen or from settings
        // re-checks the adapter.
        if (!isBluetoothEnabled()) {
            showBluetoothDialog()
        }
    }

    override fun onPause() {
        // Cancels auto-connect and closes the tracked alerts so they do not outlive the visible
        // screen; dialogs opened through childFragmentManager are not touched here.
        super.onPause()
        viewModel.cancelAutoConnect()
        showLocationSettingsDialog?.dismiss()
        dialog?.dismiss()
        bleDialog?.dismiss()
    }

    private fun onAutoConnectClick() {
        // Up to API 30, auto-connect waits on location permission; later versions call the view
        // model directly.
        if (isLocationPermissionRequired()) {
            autoConnectLocationPermission.launch()
        } else {
            viewModel.onAutoConnectClick()
        }
    }

    override fun onItemClick(position: Int, item: ItemBle) {
        // Example: tapping a NONE item on API 30 stores it and shows the disclaimer, and accepting
        // it requests location; the grant then sends clickedItem's address. An ACTIVATED item
        // clears clickedItem and deactivates.
        when (item.status) {
            ItemBle.Status.NONE -> {
                clickedItem = item
                activate(item)
            }
            ItemBle.Status.OCCUPIED -> {
                clickedItem = item
                activateOccupied(item)
            }
            ItemBle.Status.ACTIVATED -> {
                clickedItem = null
                viewModel.deactivate()
            }
        }
    }

    private fun activateOccupied(item: ItemBle) {
        // On API 30 and lower the occupied confirmation is not shown: the location grant sets the
        // address directly through locationPermission.
        if (isLocationPermissionRequired()) {
            locationPermission.launch()
        } else {
            // Above API 30, when hasBlePermissions returns false the address goes straight to the
            // view model. When it returns true, OccupiedDialogFragment asks first and
            // onOccupiedAddressProceed sets the address.
            if (!requireContext().hasBlePermissions()) {
                viewModel.setAddress(item.address)
            } else {
                OccupiedDialogFragment.open(this, item.address)
            }
        }
    }

    private fun activate(item: ItemBle) {
        if (isLocationPermissionRequired()) {
            BleDisclaimerDialogFragment.open(this, item.address)
        } else {
            viewModel.setAddress(item.address)
        }
    }

    /**
     * The address argument is not used; the location grant callback reads clickedItem, which
     * onItemClick set before the disclaimer opened.
     */
    override fun onDisclaimerAccepted(address: String) {
        locationPermission.launch()
    }

    // Runtime BLUETOOTH_CONNECT/BLUETOOTH_SCAN permissions exist above API 30
    private fun isBluetoothPermissionRequired(): Boolean = Build.VERSION.SDK_INT > Build.VERSION_CODES.R

    // Up to API 30, BLE scanning needs location permission instead
    private fun isLocationPermissionRequired(): Boolean = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R

    /**
     * Single entry point for starting device observation, reached from the Bluetooth permission
     * grant, the enable-Bluetooth result, and onActivityCreated on API 30 and lower.
     */
    private fun observeBleDevices() {
        viewModel.observeBleDevices()
    }

    override fun onOccupiedAddressProceed(address: String) {
        viewModel.setAddress(address)
    }

    private fun showBluetoothDialog() {
        dialog?.dismiss()
        // Non-cancelable: Cancel leaves the screen, and OK launches the system enable request,
        // whose result arrives in the callback set up by registerEnableBleResult.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(AppR.string.attention))
            .setMessage(resources.getString(R.string.reg_ble_step_1))
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.navigateUp() }
            .setPositiveButton(R.string.ok) { _, _ ->
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // A SecurityException from the launch shows a toast and is reported, and the
                // screen stays open.
                try {
                    enableBleResult?.launch(intent)
                } catch (e: SecurityException) {
                    showShortToast(R.string.cannot_enable_bluetooth)
                    SLog.report(CannotEnableBluetoothException())
                }
            }
            .setCancelable(false)
            .show()
    }

    private fun isBluetoothEnabled(): Boolean {
        // A device with no Bluetooth adapter counts as disabled, so the dialog appears on each
        // resume.
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    private fun isLocationProviderEnabled(): Boolean {
        // Either the network provider or the GPS provider being enabled is enough.
        val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showDialogAndSetCheck() {
        showLocationSettingsDialog?.dismiss()
        // Replaces any previous location-settings alert. The Settings button opens the system
        // location sources screen only while the fragment is still added; Cancel just closes the
        // alert.
        showLocationSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(AppR.string.attention))
            .setMessage(R.string.permission_location_rationale_ble)
            .setPositiveButton(R.string.dialog_settings) { _, _ ->
                activity?.let {
                    if (this@BleSettingsFragment.isAdded) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .show()
    }

    /**
     * A location denial only shows a toast and leaves the screen usable.
     */
    private fun onLocationDenied(context: Context) {
        context.showShortToast(R.string.permission_location_denied)
    }

    private fun onLocationNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_location_never_ask_again)
    }

    /**
     * Without the Bluetooth permissions the device list cannot be observed, so both denial and
     * never-ask-again leave the screen.
     */
    private fun onBleDenied(context: Context) {
        context.showShortToast(R.string.permission_ble_denied)
        viewModel.navigateUp()
    }

    private fun onBleNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_ble_never_ask_again)
        viewModel.navigateUp()
    }

    companion object {
        /**
         * Log tag for the SLog calls in this class.
         */
        private const val TAG = "BleSettingsFragment"
    }
}
