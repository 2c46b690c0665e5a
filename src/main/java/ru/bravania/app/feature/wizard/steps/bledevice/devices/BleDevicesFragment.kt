/*
 * Shows the bonded Bluetooth devices for a wizard step and takes the user from picking one to
 * reading its serial and moving the wizard on. Permission requesters are built in onAttach and the
 * list in onViewCreated. The view model only exists once onActivityCreated runs; that method wires
 * the observers and then either asks for Bluetooth permissions (API 31+) or loads devices at once.
 * An item click goes through location permission on older APIs before reaching
 * viewModel.onItemClick. View model events become AlertDialogs held in the single `dialog` field,
 * which is dismissed before each new dialog and when the view is destroyed.
 */
package ru.bravania.app.feature.wizard.steps.bledevice.devices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizBleDevicesBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter.BleDevicesAdapter
import ru.bravania.app.feature.wizard.steps.bledevice.devices.adapter.Listener
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.AddBleDeviceException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.DeviceHasGsmModuleException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.DeviceNotFoundException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.InvalidSerialFormatException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.MaxAttemptsLimitReachedException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.exception.UnknownHostException
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.DeviceSerial
import ru.bravania.app.feature.wizard.steps.bledevice.devices.model.ItemBleDevice
import ru.bravania.app.ui.DividerDecoration
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

/**
 * Start inset handed to the list's DividerDecoration.
 */
private const val START_MARGIN = 16F

/**
 * Acts as the adapter's Listener, so row taps arrive in onItemClick.
 */
internal class BleDevicesFragment : Fragment(), Listener {

    private lateinit var blePermission: PermissionsRequester
    private lateinit var locationPermission: PermissionsRequester
    private lateinit var viewModelFactory: BleDevicesViewModelFactory
    private lateinit var viewModel: BleDevicesViewModel
    private lateinit var adapter: BleDevicesAdapter
    private lateinit var binding: FragmentWizBleDevicesBinding
    /**
     * Kept so the location-permission grant callback can resume the tap that asked for it; if it
     * is still null, a grant connects to nothing.
     */
    private var clickedItem: ItemBleDevice? = null
    /**
     * Registered in onViewCreated and launched from the enable-Bluetooth dialog; a RESULT_OK reply
     * reloads the bonded devices.
     */
    private lateinit var enableBleResult: ActivityResultLauncher<Intent>

    /**
     * The one dialog this screen shows at a time; each show path dismisses the previous one first.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On grant, the tap goes on only if a network or GPS location provider is on; otherwise
        // the user is asked to turn location on. Denial only shows a toast, so the user stays on
        // this step.
        locationPermission = constructPermissionsRequest(
            permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            onPermissionDenied = { onLocationDenied(requireContext()) },
            onNeverAskAgain = { onLocationNeverAskAgain(requireContext()) },
            requiresPermission = {
                if (isLocationProviderEnabled())
                    clickedItem?.let { viewModel.onItemClick(it) }
                else
                    showNeedLocationEnableDialog()
            }
        )
        // On grant, bonded devices are loaded (or enabling Bluetooth is requested). Both denial
        // paths toast and make the wizard step back through onBlePermissionDenied. These callbacks
        // use the Context passed to onAttach, not requireContext().
        blePermission = constructPermissionsRequest(
            permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN),
            onPermissionDenied = { onBleDenied(context) },
            onNeverAskAgain = { onBleNeverAskAgain(context) },
            requiresPermission = { getBleDevices() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_ble_devices,
            container,
            false
        )
        // Binds the layout's LiveData to the view's lifecycle, so bound values update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BleDevicesAdapter(this)
        val recyclerView = binding.bleDevices
        val dividerColor = view.context.getThemeColor(AppR.attr.dividerColor)
        val divider = DividerDecoration(
            context = view.context,
            startMargin = START_MARGIN,
            color = dividerColor
        )
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = adapter
        // Registration happens before the fragment starts, which registerForActivityResult
        // requires.
        registerEnableBleResult()
    }

    private fun registerEnableBleResult() {
        // Only RESULT_OK reloads; if the user declines, the list stays as it was and nothing asks
        // again.
        enableBleResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == AppCompatActivity.RESULT_OK) viewModel.getBondedDevices()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Builds a fresh view subcomponent each time only to take its factory; viewModel must be
        // set before the permission and click callbacks run, since they use it.
        viewModelFactory =
            requireActivity().getWizardFeatureComponent().getBleDevicesViewComponent().build()
                .viewModelFactory
        viewModel = viewModelFactory.of(this).get(BleDevicesViewModel::class.java)
        // The layout can only reach view model data from this point on.
        binding.viewModel = viewModel

        // Observers are attached before any load or permission request starts.
        observeDeviceAdded()
        observeProgress()
        observeConnectError()
        observeSerialReceived()
        observeError()

        // From API 31, BLUETOOTH_CONNECT/SCAN are runtime permissions and must be granted before
        // the device list is read; older versions read it directly.
        if (isBluetoothPermissionRequired()) {
            blePermission.launch()
        } else {
            getBleDevices()
        }
    }

    private fun isBluetoothPermissionRequired() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * The inverse of isBluetoothPermissionRequired: below API 31, location permission guards the
     * item tap instead, so exactly one of the two applies on any SDK level.
     */
    private fun isLocationPermissionRequired() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * True if either the network or the GPS provider is enabled.
     */
    private fun isLocationProviderEnabled(): Boolean {
        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * False both when the device has no Bluetooth adapter and when it is off; either way
     * getBleDevices shows the enable dialog.
     */
    private fun isBleEnabled(): Boolean {
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    /**
     * This dialog cannot be dismissed by tapping outside it. Cancel leaves the screen through the
     * back dispatcher. OK sends the system enable-Bluetooth request, and its result comes back to
     * enableBleResult.
     */
    private fun showNeedBleEnableDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(AppR.string.attention)
            .setMessage(R.string.need_bluetooth_enable)
            .setNegativeButton(AppR.string.cancel) { _, _ -> requireActivity().onBackPressedDispatcher.onBackPressed() }
            .setPositiveButton(AppR.string.ok) { _, _ ->
                enableBleResult.launchIfPossible(
                    requireContext(),
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                )
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Settings opens the system location settings without waiting for a result, so the pending tap
     * is not retried; the user has to tap the device again. Cancel just closes.
     */
    private fun showNeedLocationEnableDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(getString(AppR.string.attention))
            .setMessage(R.string.need_location_enable)
            .setPositiveButton(R.string.settings) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
            .setNegativeButton(AppR.string.cancel, null)
            .show()
    }

    /**
     * Completion shows a blocking message; Close moves the wizard forward.
     */
    private fun observeDeviceAdded() {
        viewModel.onCompleted.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(AppR.string.close) { _, _ -> viewModel.getForward() }
                .show()
        }
    }

    /**
     * True opens the progress dialog in the child fragment manager; false or null closes it.
     */
    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            if (it == true)
                ProgressDialogFragment.open(childFragmentManager)
            else
                ProgressDialogFragment.close(childFragmentManager)
        }
    }

    /**
     * The event's payload (the device name) is ignored; the message is the same for every device.
     */
    private fun observeConnectError() = viewModel.onDeviceConnectFailed.observe(viewLifecycleOwner) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.device_add_error_title)
            .setMessage(R.string.wiz_cannot_get_serial_number_desc)
            .setPositiveButton(AppR.string.close, null)
            .show()
    }

    /**
     * The message is an HTML string filled with the device name and serial. Add moves the wizard
     * forward (the view model has already applied the serial); Cancel only closes, leaving the
     * user on the list.
     */
    private fun observeSerialReceived() = viewModel.onSerialReceived.observe(viewLifecycleOwner) { device: DeviceSerial ->
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.device_add)
            .setMessage(
                HtmlCompat.fromHtml(
                    getString(
                        R.string.wiz_ble_serial_received_desc,
                        device.name,
                        device.serial
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            .setPositiveButton(R.string.add) { _, _ -> viewModel.getForward() }
            .setNegativeButton(AppR.string.cancel, null)
            .show()
    }

    /**
     * Maps the error type to a title and message; for example, DeviceNotFoundException gives the
     * general add-error title with the not-found text, and any type not listed falls to the
     * generic error message.
     */
    private fun observeError() = viewModel.onError.observe(viewLifecycleOwner) { e: AddBleDeviceException ->
        val titleRes: Int
        val messageRes: Int
        when (e) {
            is MaxAttemptsLimitReachedException -> {
                titleRes = R.string.wiz_max_attemts_title
                messageRes = R.string.wiz_max_attempts_desc
            }
            is InvalidSerialFormatException, is DeviceHasGsmModuleException -> {
                titleRes = R.string.wiz_ble_unsupported_device_type_title
                messageRes = R.string.wiz_ble_unsupported_device_type_desc
            }
            is DeviceNotFoundException -> {
                titleRes = R.string.device_add_error_title
                messageRes = R.string.wiz_device_not_found_desc
            }
            is UnknownHostException -> {
                titleRes = R.string.device_add_error_title
                messageRes = AppR.string.error_connection
            }
            else -> {
                titleRes = R.string.device_add_error_title
                messageRes = AppR.string.error_has_occured
            }
        }

        dialog?.dismiss()
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(titleRes)
            .setMessage(messageRes)
        // For an unsupported device (GSM module or bad serial format), Close moves the wizard
        // forward and Go jumps to the GSM device step. Every other error offers only Close, which
        // also moves forward.
        if (e is DeviceHasGsmModuleException || e is InvalidSerialFormatException) {
            builder.setNegativeButton(AppR.string.close) { dialog, _ ->
                dialog.dismiss()
                viewModel.getForward()
            }
            builder.setPositiveButton(R.string.wiz_go) { dialog, _ ->
                dialog.dismiss()
                viewModel.onGoToAddGsmDevice()
            }
        } else {
            builder.setPositiveButton(AppR.string.close) { dialog, _ ->
                dialog.dismiss()
                viewModel.getForward()
            }
        }
        // Kept so a later event or onDestroyView can dismiss it.
        dialog = builder.show()
    }

    /**
     * Below API 31, the tap waits for location permission and an enabled location provider; from
     * API 31 it connects straight away.
     */
    override fun onItemClick(item: ItemBleDevice) {
        clickedItem = item
        if (isLocationPermissionRequired()) locationPermission.launch() else viewModel.onItemClick(
            item
        )
    }

    /**
     * Both the no-permission-needed path and the Bluetooth-permission grant end here; a device
     * without an adapter also gets the enable dialog.
     */
    private fun getBleDevices() {
        if (isBleEnabled()) {
            viewModel.getBondedDevices()
        } else {
            showNeedBleEnableDialog()
        }
    }

    private fun onLocationDenied(context: Context): Unit = context.showShortToast(R.string.permission_location_denied)

    private fun onLocationNeverAskAgain(context: Context): Unit = context.showShortToast(R.string.permission_location_never_ask_again
    )

    /**
     * Unlike a location denial, a Bluetooth denial sends the wizard back a step.
     */
    private fun onBleDenied(context: Context) {
        context.showShortToast(R.string.permission_ble_denied)
        viewModel.onBlePermissionDenied()
    }

    private fun onBleNeverAskAgain(context: Context) {
        context.showShortToast(R.string.permission_ble_never_ask_again)
        viewModel.onBlePermissionDenied()
    }

    /**
     * Dismisses and clears the dialog so none outlives the view. recoverBlePair then runs on every
     * view destruction, configuration changes included.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
        viewModel.recoverBlePair()
    }

}
