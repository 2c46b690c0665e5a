package ru.gardavex.ble.sle

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import ru.bravania.lib.ble.common.BleManager
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.HidManager
import ru.bravania.lib.ble.common.connection.RecoveryManager
import ru.bravania.lib.std.CustomThreadFactory

/**
 * Default [Scheduler] based on _single threaded_ [ScheduledExecutorService].
 */
internal val DEFAULT_SCHEDULER: Scheduler by lazy {
  // A single thread runs everything scheduled here in submission order. The value is lazy, so the
  // executor is created on first use and then shared by every component built with this default.
  Schedulers
    .from(Executors.newSingleThreadScheduledExecutor(CustomThreadFactory("sle")))
}

/**
 * [SleManager] scoped _sle library_ module component.
 *
 * @see [DefaultSleComponent] for _default_ [SleComponent] with _default_ parameters.
 */
@SleScope
@Component(modules = [SleModule::class])
interface SleComponent {
  val sleManager: SleManager
  val sslpManager: SSLPManager
  val recoveryManager: RecoveryManager

  @Component.Builder
  interface Builder {

    /**
     * SleModule has no constructor arguments, so Dagger creates it itself when this is not called;
     * it returns Unit, so it cannot be chained.
     */
    fun sleModule(sleModule: SleModule)

    fun build(): SleComponent

    /** @param context is used to provide [BleScanner]. **/
    @BindsInstance fun context(context: Context): Builder

    /** @param rxBleClient is used by [SleManager]. **/
    @BindsInstance fun rxBleClient(rxBleClient: RxBleClient): Builder

    /** @param bleManager is used to provide [BleScanner]. **/
    @BindsInstance fun bleManager(bleManager: BleManager): Builder

    /** @param hidManager is used to provide [ConnectionManager] and [RecoveryManager]. **/
    @BindsInstance fun hidManager(hidManager: HidManager): Builder

    /** @param bondManager is used by [SleManager]. **/
    @BindsInstance fun bondManager(bondManager: BondManager): Builder

    /** @param context is the default [Scheduler] used by [SleManager]. **/
    @BindsInstance fun scheduler(context: Scheduler): Builder
  }
}
