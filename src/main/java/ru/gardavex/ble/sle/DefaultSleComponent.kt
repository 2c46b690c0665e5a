package ru.gardavex.ble.sle

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.Scheduler

import ru.bravania.lib.ble.common.BleManager
import ru.bravania.lib.ble.common.BleManagerImpl
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.BondManagerImpl
import ru.bravania.lib.ble.common.HidManager
import ru.bravania.lib.ble.common.HidManagerImpl

/**
 * Default [SleComponent] implementation, a convenient class to facilitate initialization of [SleComponent].
 *
 * Uses _default_ [Scheduler] which is based on _single threaded_ [ScheduledExecutorService].
 */
class DefaultSleComponent(
  context: Context,
  rxBleClient: RxBleClient = RxBleClient.create(context),
  scheduler: Scheduler = DEFAULT_SCHEDULER,
  bleManager: BleManager = BleManagerImpl(context, scheduler),
  hidManager: HidManager = HidManagerImpl(bleManager, scheduler),
  bondManager: BondManager = BondManagerImpl(context, bleManager, scheduler)
) : SleComponent by DaggerSleComponent.builder()
  .context(context)
  .rxBleClient(rxBleClient)
  .bleManager(bleManager)
  .hidManager(hidManager)
  .bondManager(bondManager)
  .scheduler(scheduler)
  .build()
