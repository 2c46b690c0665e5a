/*
 * Detects nearby BLE devices by turning each requested address into a monitoring region and
 * emitting a device for each ranged beacon whose RSSI reaches a threshold. The beacon monitor is
 * built once per instance from the scan filters, while regions are built again on every
 * subscription because the stream is deferred. Subscription and downstream processing both run on
 * the injected scheduler. Bond state is read from the bond manager at the moment each beacon is
 * mapped.
 */
package ru.bravania.lib.ble.detector.altbeacon;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.SLBeaconParser;
import org.altbeacon.beacon.SLRegion;

import ru.bravania.lib.ble.common.BleDetector;
import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.model.BleDevice;
import ru.bravania.lib.ble.common.scan.ScanFilter;
import ru.bravania.lib.log.SLog;

/**
 * Implementation of {@link BleDetector} based on AltBeacon region monitoring.
 */
public class BleDetectorAltBeacon
		implements BleDetector {
	private static final String TAG = "BleDetectorAltBeacon";

	private final BeaconMonitor beaconMonitor;
	private final BondManager bondManager;
	private final Scheduler scheduler;
	/**
	 * Inclusive minimum RSSI: with a threshold of -80, a beacon at -75 is emitted and one at -85
	 * is dropped.
	 */
	private final int threshold;

	public BleDetectorAltBeacon(final Context context,
								final BondManager bondManager,
								final Scheduler scheduler,
								final int threshold,
								final ScanFilter... scanFilters) {
		this.bondManager = bondManager;
		this.scheduler = scheduler;
		this.threshold = threshold;
		// Checked before the monitor is created, so an empty filter list fails construction with
		// IllegalArgumentException and no monitor is built.
		if(scanFilters == null || scanFilters.length == 0) {
			throw new IllegalArgumentException("filters cannot be null or empty");
		}
		this.beaconMonitor = new BeaconMonitorImpl(context, new SLBeaconParser(scanFilters));
	}

	@Override
	public Flowable<BleDevice> detect(final Collection<String> addresses,
									  final long timeout,
									  final TimeUnit timeUnit) {
		// Because of defer, the address check runs at subscription time, so a null or empty
		// collection arrives as onError rather than being thrown by this call.
		return Flowable.defer(
				() -> {
					SLog.v(TAG, "[detect] addresses: %s", addresses);
					if(addresses == null || addresses.isEmpty()) {
						return Flowable.error(new IllegalArgumentException("addresses must not be null or empty"));
					}
					final List<SLRegion> regions = new ArrayList<>(addresses.size());
					for(String address : addresses) {
						// Each region gets a fresh random id, so a duplicate address in the
						// collection, or the same address in a later call, still yields a separate
						// region.
						final String id = UUID.randomUUID().toString();
						final SLRegion region = new SLRegion(id, address);
						regions.add(region);
					}
					// Only ranging events pass, and each event's beacon list is flattened so
					// beacons are emitted one at a time; logging comes before the RSSI filter, so
					// weak beacons still appear in the log.
					return beaconMonitor.startMonitoring(Collections.unmodifiableList(regions), timeout, timeUnit)
										.observeOn(scheduler)
										.filter(event -> event instanceof EventRanging)
										.cast(EventRanging.class)
										.map(EventRanging::getBeacons)
										.flatMap(Flowable::fromIterable)
										.doOnNext(beacon -> SLog.v(TAG, "[detect] beacon: %s", beacon))
										.filter(beacon -> beacon.getRssi() >= threshold)
										.map(this::toBleDevice)
					;
				})
				.subscribeOn(scheduler)
				.doFinally(() -> SLog.v(TAG, "[detect] unsubscribed"))
				;
	}

	private BleDevice toBleDevice(final Beacon beacon) {
		final BleDevice device = new BleDevice();
		device.setAddress(beacon.getBluetoothAddress());
		device.setName(beacon.getBluetoothName());
		device.setBondState(bondManager.getBondState(beacon.getBluetoothAddress()));
		device.setUuids(toUuids(beacon.getIdentifiers()));
		return device;
	}

	/**
	 * Null or empty input gives an immutable empty list; otherwise each identifier is converted
	 * with toUuid into a new list in the same order.
	 */
	private List<UUID> toUuids(final List<Identifier> identifiers) {
		if(identifiers == null || identifiers.isEmpty()) {
			return Collections.emptyList();
		}
		final List<UUID> uuids = new ArrayList<>();
		for(Identifier identifier : identifiers) {
			uuids.add(identifier.toUuid());
		}
		return uuids;
	}

}
