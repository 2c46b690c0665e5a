/*
 * Wraps the platform Bluetooth adapter and turns system broadcasts into RxJava streams for
 * Bluetooth on/off, scan readiness, adapter and input-profile connection changes, and SDP UUID
 * fetch results. The adapter is resolved lazily and feeds the scanner, support checks,
 * profile-proxy calls and the per-event scan-readiness evaluation. Each broadcast-based stream
 * registers through listenBroadcast and maps every intent to a fresh value. The single-shot
 * operations (profile proxy, SDP fetch, UUID lookup) are wrapped in Single or Flowable so that the
 * work starts only on subscription.
 */
package ru.bravania.lib.ble.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.ParcelUuid
import android.os.Parcelable

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleFetchException
import com.polidea.rxandroidble2.exceptions.BleProfileException

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import ru.bravania.lib.ble.common.model.ConnectionStateChanged
import ru.bravania.lib.ble.common.util.BleUtil
import ru.bravania.lib.ble.common.util.ConnectionStateUtil
import ru.bravania.lib.ble.common.util.LocationServicesStatus
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getBluetoothManager
import ru.bravania.lib.std.android.hasBleFeature
import ru.bravania.lib.std.kotlin.lazyNone
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.std.reactive.android.listenBroadcast

private const val TAG = "BleManager"

// Hidden BluetoothHidHost action for input profile connection state changes
private const val ACTION_INPUT_PROFILE_CONNECTION_STATE_CHANGED =
    "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED"

internal class BleManagerImpl(private val context: Context, private val scheduler: Scheduler) : BleManager {

    /**
     * Null when the device lacks the BLE feature or no BluetoothManager is available. Read through
     * the lazy delegate on the first access to bluetoothAdapter.
     */
    private val bluetoothAdapterLazy: Lazy<BluetoothAdapter?> = lazyNone {
        if (context.hasBleFeature()) {
            context.getBluetoothManager()?.adapter
        } else {
            null
        }
    }

    /**
     * Re-read from the adapter on every access, so a scanner becomes available once Bluetooth is
     * turned on.
     */
    override val bluetoothLeScanner: BluetoothLeScanner?
        get() = bluetoothAdapter?.bluetoothLeScanner

    /**
     * Every adapter-based member goes through this property, so with no BLE support they all take
     * their null/false paths.
     */
    override val bluetoothAdapter: BluetoothAdapter? by bluetoothAdapterLazy

    /**
     * Check if device supports BLE and has a [BluetoothAdapter]
     *
     * @return True - adapter exists, false - not support BLE or [BluetoothAdapter]
     */
    override fun isBleSupported() = bluetoothAdapter != null

    /**
     * Check if [BluetoothAdapter] state is [BluetoothAdapter.STATE_ON]
     */
    override fun isBluetoothEnabled() = bluetoothAdapter?.isEnabled ?: false

    /**
     * Returns true when scanning is blocked: location is required but the provider is off. Returns
     * false whenever location is not required at all.
     */
    private fun checkIfLocationAccessIsEnabledIfRequired(
        locationServicesStatus: LocationServicesStatus
    ) = locationServicesStatus.isLocationProviderRequired && !locationServicesStatus.isLocationProviderEnabled

    /**
     * Returns true (blocked) only when location is required and the location permission is not
     * approved.
     */
    private fun checkIfLocationPermissionIsGrantedIfRequired(
        locationServicesStatus: LocationServicesStatus
    ) = locationServicesStatus.isLocationProviderRequired && !locationServicesStatus.isLocationPermissionApproved

    /**
     * Returns true (blocked) only when a Bluetooth permission is required and not approved.
     */
    private fun checkIfBluetoothPermissionAcceptedIfRequired(
        locationServicesStatus: LocationServicesStatus
    ) = locationServicesStatus.isBluetoothPermissionRequired && !locationServicesStatus.isBluetoothPermissionApproved

    /**
     * Check observe scan possibility
     *
     * @return [Flowable] observe every scan status update
     */
    override fun observeScanPossibility(): Flowable<Boolean> =
        observeScanPossibilityInternal()
            .doOnSubscribe { SLog.i(TAG, "[observeScanPossibility] subscribed") }
            .distinctUntilChanged()

    /**
     * Check observe Bluetooth enable
     *
     * @return [Flowable] observe state
     */
    override fun observeBluetoothEnabled(): Flowable<Boolean> =
        context
            .listenBroadcast(BluetoothAdapter.ACTION_STATE_CHANGED)
            .doOnSubscribe { SLog.v(TAG, "[observeBluetoothEnabled] subscribed") }
            .doOnNext { intent ->
                val nextState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    -1
                )
                // The extra is only logged, with -1 when it is absent. The emitted value is
                // re-read from the adapter by isBluetoothEnabled() in the next step, so a stale or
                // missing extra does not change the result.
                SLog.v(
                    TAG, "[observeBluetoothEnabled] next_state: %s", nextState
                )
            }
            .map { isBluetoothEnabled() }
            .distinctUntilChanged()
            .doOnSubscribe { SLog.v(TAG, "[observeBluetoothEnabled] unsubscribed") }


    /**
     * Listens to both adapter state and location provider broadcasts, because either can change
     * whether a scan may run. On each event all four conditions are recomputed from current system
     * state rather than taken from the intent.
     */
    private fun observeScanPossibilityInternal(): Flowable<Boolean> =
        context.listenBroadcast(
            BluetoothAdapter.ACTION_STATE_CHANGED,
            LocationManager.PROVIDERS_CHANGED_ACTION
        ).map {
            SLog.v(TAG, "[observeScanPossibility] onReceive: %s", it)
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Built anew for every event so that permission and provider changes made since the
            // last event are picked up.
            val locationServicesStatus = LocationServicesStatus(context, locationManager)
            // The third slot is a Pair: first is the location-access blocker, second is the
            // Bluetooth-permission blocker. The destructured name
            // noLocationAndBluetoothPermissions refers to this Pair.
            Triple(
                isBluetoothEnabled(),
                checkIfLocationPermissionIsGrantedIfRequired(locationServicesStatus),
                checkIfLocationAccessIsEnabledIfRequired(locationServicesStatus) to
                        checkIfBluetoothPermissionAcceptedIfRequired(locationServicesStatus)
            )
        }
            .map { (bluetoothEnabled, noLocationPermission, noLocationAndBluetoothPermissions) ->
                SLog.e(
                    TAG,
                    "[observeScanPossibility] bleEnabled: %s, locPerm: %s, locAccess: %s blePerm: %s",
                    bluetoothEnabled,
                    !noLocationPermission,
                    !noLocationAndBluetoothPermissions.first,
                    !noLocationAndBluetoothPermissions.second
                )
                // Any single blocker yields false. True requires Bluetooth on and all three checks
                // false. Example: Bluetooth on, location not required, Bluetooth permission
                // required and approved gives false, false, false, so the result is true.
                when {
                    !bluetoothEnabled -> {
                        SLog.v(TAG, "[observeScanPossibility] false")
                        false
                    }
                    noLocationPermission -> {
                        SLog.v(TAG, "[observeScanPossibility] false")
                        false
                    }
                    noLocationAndBluetoothPermissions.first -> {
                        SLog.v(TAG, "[observeScanPossibility] false")
                        false
                    }
                    noLocationAndBluetoothPermissions.second -> {
                        SLog.v(TAG, "[observeScanPossibility] false")
                        false
                    }
                    else -> {
                        SLog.v(TAG, "[observeScanPossibility] true")
                        true
                    }

                }
            }

    /**
     * Returns false when there is no adapter, the same result as a rejected request.
     */
    override fun getProfileProxy(listener: BluetoothProfile.ServiceListener, profile: Int): Boolean =
        bluetoothAdapter?.getProfileProxy(context, listener, profile) ?: false

    override fun observeAdapterConnectionStateChanged(): Flowable<ConnectionStateChanged> =
        context.listenBroadcast(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            .map { intent ->
                val device =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33+ the typed overload is used; older levels fall back to the
                        // untyped generic call.
                        intent.getParcelableExtra(
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )
                    } else {
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    }
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)
                val prevState = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_CONNECTION_STATE, -1)
                SLog.d(
                    TAG,
                    "[observeAdapterConnectionStateChanged] device: %s, cur: %s, prev: %s",
                    device,
                    ConnectionStateUtil.fromAdapterState(state),
                    ConnectionStateUtil.fromAdapterState(prevState)
                )
                // The address is null when the intent carries no device. Both states are mapped
                // from adapter connection-state codes.
                ConnectionStateChanged(
                    device?.address,
                    ConnectionStateUtil.fromAdapterState(state),
                    ConnectionStateUtil.fromAdapterState(prevState)
                )
            }

    /**
     * Listens for the hidden input-profile action. Unlike the adapter stream, it reads the device
     * with the untyped call on all API levels.
     */
    override fun observeProfileConnectionStateChanged(): Flowable<ConnectionStateChanged> =
        context.listenBroadcast(ACTION_INPUT_PROFILE_CONNECTION_STATE_CHANGED)
            .map { intent ->
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // Profile extras are used here and mapped with fromProfileState, not
                // fromAdapterState.
                val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                val prevState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1)
                SLog.d(
                    TAG,
                    "[observeProfileConnectionStateChanged] device: %s, cur: %s, prev: %s",
                    device,
                    ConnectionStateUtil.fromProfileState(state),
                    ConnectionStateUtil.fromProfileState(prevState)
                )
                ConnectionStateChanged(
                    device?.address,
                    ConnectionStateUtil.fromProfileState(state),
                    ConnectionStateUtil.fromProfileState(prevState)
                )

            }

    override fun getProfileProxy(profile: Int): Single<BluetoothProfile> =
        Single.create { emitter ->
            SLog.d(TAG, "[getProfileProxy] get profile=%s", profile)
            // Fails early so the subscriber gets an error instead of a silent false from the
            // listener overload.
            if (bluetoothAdapter == null) {
                emitter.onError(BleProfileException("BluetoothAdapter is null"))
                return@create
            }

            // Set only after the proxy is handed to the subscriber, so disposal on success does
            // not close it. It stays empty if no proxy ever arrived.
            val resultProfileReference: AtomicReference<BluetoothProfile> = AtomicReference()

            // Delegates to the listener overload above, which returns false when the adapter is
            // missing or the platform rejects the request.
            val requested = getProfileProxy(object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    emitter.onSuccess(proxy)
                    resultProfileReference.set(proxy)
                }

                // Turns a proxy disconnect into an error for the subscriber.
                override fun onServiceDisconnected(profile: Int) {
                    emitter.onError(BleProfileException("onServiceDisconnected: " + profile))
                }
            }, profile)

            // When the platform refuses, no listener callback is expected, so the Single is failed
            // here.
            if (!requested) {
                emitter.onError(BleProfileException("getProfileProxy request failed"))
                return@create
            }

            // Registered only after a successful request. It closes the proxy only if one was
            // stored, using the same profile id that was requested.
            emitter.setCancellable {
                resultProfileReference.get()?.let { proxy ->
                    SLog.d(
                        TAG, "[getProfileProxy] closeProfileProxy: profile=%s, proxy=%s", profile, proxy
                    )
                    bluetoothAdapter?.closeProfileProxy(profile, proxy)
                }
            }
        }

    /**
     * Emits the requested UUID each time a matching ACTION_UUID broadcast for this device contains
     * it. The stream does not complete on its own; it ends only by error or disposal.
     */
    override fun fetchUuidsWithSdp(bleDevice: RxBleDevice, uuid: UUID): Flowable<UUID> =
        createFlowable { emitter ->
            val disposable = context.listenBroadcast(BluetoothDevice.ACTION_UUID)
                .subscribe { intent ->
                    val device =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableExtra(
                                BluetoothDevice.EXTRA_DEVICE,
                                BluetoothDevice::class.java
                            )
                        } else {
                            intent.getParcelableExtra<BluetoothDevice>(
                                BluetoothDevice.EXTRA_DEVICE
                            )
                        }
                    // On pre-33 devices the safe cast yields null for a missing or non-array
                    // extra, and has() then reports false.
                    val uuids =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent.getParcelableArrayExtra(
                                BluetoothDevice.EXTRA_UUID,
                                Parcelable::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableArrayExtra(
                                BluetoothDevice.EXTRA_UUID
                            ) as? Array<out Parcelable>
                        }
                    // Broadcasts for other devices are ignored; a missing device also lands here
                    // because its null address never equals the device's address.
                    if (device?.address != bleDevice.bluetoothDevice.address) {
                        return@subscribe
                    }
                    // A matching broadcast without the UUID, including one with no UUID array,
                    // ends the stream with an error.
                    if (has(uuids, uuid)) {
                        emitter.onNext(uuid)
                    } else {
                        emitter.onError(BleFetchException("unexpected uuids: $uuids, device: $device"))
                    }

                }
            // Disposing the stream also disposes the broadcast subscription.
            emitter.setCancellable { disposable.dispose() }

            // The request is issued only after the receiver is subscribed, so a reply that arrives
            // quickly is not missed. A false return fails the stream.
            if (!bleDevice.bluetoothDevice.fetchUuidsWithSdp()) {
                emitter.onError(BleFetchException("fetchUuidsWithSdp request failed"))
            }
        }

    /**
     * fromCallable runs the lookup at subscription time, not when the Single is built.
     */
    override fun hasUuid(bleDevice: RxBleDevice, uuid: UUID): Single<Boolean> =
        Single.fromCallable { BleUtil.hasUuid(bleDevice.bluetoothDevice, uuid) }


    /**
     * Non-ParcelUuid entries are skipped. A null array gives null, which compares equal to null,
     * so the result is false. Example: [ParcelUuid(u)] with uuid u returns true.
     */
    private fun has(uuids: Array<out Parcelable>?, uuid: UUID): Boolean =
        uuids
            ?.filterIsInstance(ParcelUuid::class.java)
            ?.find { it.uuid == uuid } != null


    /**
     * Unlike the overload above, a false return from the platform is emitted as a value, not as an
     * error. Only thrown exceptions become a BleFetchException. Defer makes each subscription
     * issue its own request.
     */
    override fun fetchUuidsWithSdp(bleDevice: RxBleDevice): Single<Boolean> =
        Single.defer {
            try {
                Single.just(bleDevice.bluetoothDevice.fetchUuidsWithSdp())
            } catch (throwable: Throwable) {
                Single.error(BleFetchException(throwable))
            }
        }
}
