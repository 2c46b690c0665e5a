/*
 * Builds a ready WintecComponent from a Context alone, or from any caller-supplied parts, and
 * delegates every WintecComponent method to the Dagger-built component.
 */
package ru.bravania.lib.ble.wintec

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
 * Defaults are evaluated left to right, so passing only a scheduler still yields a bleManager
 * built on it, and the default hidManager and bondManager share that bleManager.
 */
class DefaultWintecComponent(
    context: Context,
    rxBleClient: RxBleClient = RxBleClient.create(context),
    scheduler: Scheduler = DEFAULT_SCHEDULER,
    bleManager: BleManager = BleManagerImpl(context, scheduler),
    hidManager: HidManager = HidManagerImpl(bleManager, scheduler),
    bondManager: BondManager = BondManagerImpl(context, bleManager, scheduler)
) : WintecComponent by DaggerWintecComponent.builder()
    .context(context)
    .rxBleClient(rxBleClient)
    .bleManager(bleManager)
    .hidManager(hidManager)
    .bondManager(bondManager)
    .scheduler(scheduler)
    .build()
