/*
 * Dagger module that builds the managers for SleComponent. Each provider is @SleScope, so one
 * component creates each object at most once and reuses it. Context, the scheduler and the BLE
 * helpers come from the component builder's bound instances.
 */
package ru.gardavex.ble.sle

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.gardavex.ble.sle.connection.ConnectionManager
import ru.gardavex.ble.sle.connection.ConnectionManagerImpl
import ru.gardavex.ble.sle.connection.RecoveryManagerSL
import ru.gardavex.ble.sle.scan.BleScanner
import ru.gardavex.ble.sle.scan.BleScannerImpl
import ru.bravania.lib.ble.common.BleManager
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.HidManager
import ru.bravania.lib.ble.common.connection.RecoveryManager

@Module
class SleModule {

  @Provides
  @SleScope
  fun provideConnectionManagerHid(hidManager: HidManager, scheduler: Scheduler): ConnectionManager =
    ConnectionManagerImpl(hidManager, scheduler)

  @Provides
  @SleScope
  fun provideBleScanner(context: Context, bleManager: BleManager, scheduler: Scheduler): BleScanner =
    BleScannerImpl(context, bleManager, scheduler)

  @Provides
  @SleScope
  fun provideSleManager(
    rxBleClient: RxBleClient,
    connectionManager: ConnectionManager,
    bondManager: BondManager,
    scheduler: Scheduler
  ): SleManager = SleManagerImpl(rxBleClient, connectionManager, bondManager, scheduler)

  /**
   * Taking the scoped SleManager ties SSLPManagerImpl to the same instance that
   * SleComponent.sleManager exposes, so both share one connection and one response stream.
   */
  @Provides
  @SleScope
  fun provideSSLPManager(sleManager: SleManager): SSLPManager = SSLPManagerImpl(sleManager)

  @Provides
  @SleScope
  fun provideRecoveryManager(rxBleClient: RxBleClient, hidManager: HidManager, bondManager: BondManager, scheduler: Scheduler): RecoveryManager =
    RecoveryManagerSL(rxBleClient, hidManager, bondManager, scheduler)
}
