/*
 * Tells Dagger how to build the Wintec object graph. Adapter, codec and transport are built first,
 * then a client from transport, codec and scheduler, and finally the manager and recovery manager
 * on top. Every provider is WintecScope, so within one component each type is built once and
 * shared, and the manager uses the same client that the transport reports to.
 */
package ru.bravania.lib.ble.wintec

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.HidManager
import ru.bravania.lib.ble.common.connection.RecoveryManager
import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapter
import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapterImpl
import ru.bravania.lib.ble.wintec.connection.RecoveryManagerWT
import ru.bravania.lib.ble.wintec.protocol.WintecClient
import ru.bravania.lib.ble.wintec.protocol.WintecClientImpl
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodecImpl
import ru.bravania.lib.ble.wintec.transport.WintecTransport
import ru.bravania.lib.ble.wintec.transport.WintecTransportImpl

@Module
class WintecModule {
  @Provides
  @WintecScope
  @JvmName("provideBluetoothAdapter\$android_lib_blewintec_release")
  internal fun provideBluetoothAdapter(context: Context): BluetoothAdapter = BluetoothAdapterImpl(context)
  @Provides
  @WintecScope
  @JvmName("provideWintecCodec\$android_lib_blewintec_release")
  internal fun provideWintecCodec(): WintecCodec = WintecCodecImpl()
  @Provides
  @WintecScope
  @JvmName("provideWintecTransport\$android_lib_blewintec_release")
  internal fun provideWintecTransport(context: Context): WintecTransport = WintecTransportImpl(context)
  @Provides
  @WintecScope
  @JvmName("provideWintecClient\$android_lib_blewintec_release")
  internal fun provideWintecClient(
    transport: WintecTransport,
    codec: WintecCodec,
    scheduler: Scheduler
  ): WintecClient {
    val client = WintecClientImpl(transport, codec, scheduler)
    // The client must be registered after construction so that transport events reach it. Because
    // the provider is scoped, this runs once per component.
    transport.addListener(client)
    return client
  }

  @Provides
  @WintecScope
  @JvmName("provideWintecManager\$android_lib_blewintec_release")
  internal fun provideWintecManager(
    adapter: BluetoothAdapter,
    client: WintecClient,
    scheduler: Scheduler
  ): WintecManager {
    // The manager gets the scoped adapter and client together with the builder's scheduler.
    return WintecManagerImpl(adapter, client, scheduler)
  }

  /**
   * All four inputs come from the builder's bound instances, none from this module.
   */
  @Provides
  @WintecScope
  @JvmName("provideRecoveryManager\$android_lib_blewintec_release")
  internal fun provideRecoveryManager(
    rxBleClient: RxBleClient,
    hidManager: HidManager,
    bondManager: BondManager,
    scheduler: Scheduler
  ): RecoveryManager = RecoveryManagerWT(rxBleClient, hidManager, bondManager, scheduler)
}
