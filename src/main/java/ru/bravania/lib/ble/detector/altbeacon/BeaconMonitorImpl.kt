/*
 * Turns AltBeacon monitoring and ranging callbacks into an RxJava stream of BeaconEvent values.
 * When the stream starts, it registers a notifier on the shared BeaconManager that filters by
 * region, then binds a Consumer. Once the beacon service connects, a timer waits the requested
 * delay and then starts monitoring and ranging each requested region. Callbacks pass through the
 * region filter into createNotifier, which emits one event per callback. Cancelling reverses these
 * steps: it drops a pending timer, stops the regions, removes the notifier and unbinds.
 */
package ru.bravania.lib.ble.detector.altbeacon

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable

private const val TAG = "BeaconMonitor"

class BeaconMonitorImpl(context: Context, vararg parsers: BeaconParser) : BeaconMonitor {

    private val context = context.applicationContext

    /**
     * getInstanceForApplication returns one manager per application, so these settings and parsers
     * apply to every user of it, not just this instance; in background it scans for 15 s (15000
     * ms), then pauses for 15 s.
     */
    internal val beaconManager = BeaconManager.getInstanceForApplication(context).apply {
        setBackgroundMode(true)
        setBackgroundScanPeriod(TimeUnit.SECONDS.toMillis(15))
        setBackgroundBetweenScanPeriod(TimeUnit.SECONDS.toMillis(15))

        // Replaces the manager's parsers with exactly the ones passed in; if none are passed, the
        // list stays empty.
        beaconParsers.clear()
        beaconParsers.addAll(parsers.toList())
    }

    override fun startMonitoring(regions: List<Region>, delay: Long, delayUnit: TimeUnit): Flowable<BeaconEvent> {
        // Read-only view of the caller's list; start reads it to filter callbacks and to start and
        // stop regions.
        val regionList: List<Region> = Collections.unmodifiableList(regions)
        return start(regionList, delay, delayUnit)
    }

    private fun start(regions: List<Region>, delay: Long, delayUnit: TimeUnit): Flowable<BeaconEvent> {
        return createFlowable<BeaconEvent> { emitter ->
            try {
                // Holds the delay timer so that cancellation can dispose it, which stops regions
                // from starting after the stream has ended.
                val disposable = CompositeDisposable()
                val consumer: Consumer = object : Consumer(context) {
                    override fun onBeaconServiceConnect() {
                        SLog.d(TAG, "[onBeaconServiceConnect] no args")
                        // Regions start only after the service connects and the given delay has
                        // passed; Flowable.timer fires once, and any failure while starting ends
                        // the stream with an error.
                        disposable.add(Flowable.timer(delay, delayUnit).subscribe {
                            try {
                                for (region in regions) {
                                    beaconManager.startMonitoringBeaconsInRegion(region)
                                    beaconManager.startRangingBeaconsInRegion(region)
                                }
                                SLog.d(TAG, "[startMonitoringBeaconsInRegion] regions: %s", regions)
                            } catch (throwable: Throwable) {
                                SLog.e(TAG, "[startMonitoringBeaconsInRegion] failed: %s", throwable)
                                emitter.onError(throwable)
                            }
                        })
                    }
                }

                val inner: Notifier = createNotifier(emitter)
                // The manager is shared, so it may report regions started elsewhere; this wrapper
                // forwards only callbacks for regions in this call's list and drops the rest.
                val notifier: Notifier = object : Notifier by inner {
                    override fun didEnterRegion(region: Region) {
                        if (region in regions) inner.didEnterRegion(region)
                    }

                    override fun didExitRegion(region: Region) {
                        if (region in regions) inner.didExitRegion(region)
                    }

                    override fun didDetermineStateForRegion(state: Int, region: Region) {
                        if (region in regions) inner.didDetermineStateForRegion(state, region)
                    }

                    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region) {
                        if (region in regions) inner.didRangeBeaconsInRegion(beacons, region)
                    }
                }
                // Notifiers are added before bind, and regions start only after the service
                // connects, so every callback for these regions finds a listener already in place.
                beaconManager.addMonitorNotifier(notifier)
                beaconManager.addRangeNotifier(notifier)
                beaconManager.bind(consumer)

                // Undoes setup in order: dispose the timer, stop ranging and monitoring, remove
                // the notifiers, unbind. Stop failures are only logged, so the notifiers are still
                // removed and the consumer is still unbound.
                emitter.setCancellable {
                    disposable.dispose()
                    try {
                        for (region in regions) {
                            beaconManager.stopRangingBeaconsInRegion(region)
                            beaconManager.stopMonitoringBeaconsInRegion(region)
                        }
                        SLog.d(TAG, "[stopMonitoringBeaconsInRegion] regions: %s", regions)
                    } catch (throwable: Throwable) {
                        SLog.e(TAG, "[stopMonitoringBeaconsInRegion] failed: %s", throwable)
                    }

                    beaconManager.removeMonitorNotifier(notifier)
                    beaconManager.removeRangeNotifier(notifier)
                    beaconManager.unbind(consumer)
                }
            } catch (throwable: Throwable) {
                SLog.e(TAG, "[bindInternal] failed: %s", throwable)
                emitter.onError(throwable)
            }
        }
    }

    /**
     * Maps each callback to exactly one event; the integer region state is converted with
     * BeaconState.valueOf.
     */
    private fun createNotifier(emitter: FlowableEmitter<in BeaconEvent>): Notifier {
        return object : Notifier {
            override fun didEnterRegion(region: Region) {
                emitter.onNext(EventEnter(region))
            }

            override fun didExitRegion(region: Region) {
                emitter.onNext(EventExit(region))
            }

            override fun didDetermineStateForRegion(state: Int, region: Region) {
                emitter.onNext(EventStateChanged(BeaconState.valueOf(state), region))
            }

            override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region) {
                emitter.onNext(EventRanging(beacons, region))
            }
        }
    }

    /**
     * Gives the manager the application context and performs the service binding for it.
     */
    private abstract class Consumer(private val context: Context) : BeaconConsumer {

        private var serviceIntent: Intent? = null

        override fun getApplicationContext(): Context {
            return context
        }

        /**
         * Starts the service before binding it, so it runs as both started and bound; the intent
         * is kept so unbindService can stop the same service.
         */
        override fun bindService(intent: Intent, serviceConnection: ServiceConnection, flags: Int): Boolean {
            serviceIntent = intent
            context.startService(intent)
            return context.bindService(intent, serviceConnection, flags)
        }

        override fun unbindService(serviceConnection: ServiceConnection) {
            context.unbindService(serviceConnection)
            context.stopService(serviceIntent)
        }
    }
}
