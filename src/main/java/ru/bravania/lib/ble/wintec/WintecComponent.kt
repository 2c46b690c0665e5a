/*
 * Declares the Dagger component for the Wintec library. Callers bind the Context, RxBleClient,
 * shared BLE managers and Scheduler through the builder, and WintecModule builds everything else
 * under WintecScope. The component exposes two entry points, which return WintecManager and
 * RecoveryManager.
 */
package ru.bravania.lib.ble.wintec

import android.content.Context

import com.polidea.rxandroidble2.RxBleClient

import dagger.BindsInstance
import dagger.Component

import io.reactivex.Scheduler

import ru.bravania.lib.ble.common.BleManager
import ru.bravania.lib.ble.common.BondManager
import ru.bravania.lib.ble.common.HidManager
import ru.bravania.lib.ble.common.connection.RecoveryManager

@WintecScope
@Component(modules = [WintecModule::class])
interface WintecComponent {
    /**
     * The provider is WintecScope, so repeated calls on one component return the same manager.
     */
    fun getWintecManager(): WintecManager
    fun getRecoveryManager(): RecoveryManager

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder
        @BindsInstance
        fun rxBleClient(rxBleClient: RxBleClient): Builder
        @BindsInstance
        fun bleManager(bleManager: BleManager): Builder
        @BindsInstance
        fun hidManager(hidManager: HidManager): Builder
        @BindsInstance
        fun bondManager(bondManager: BondManager): Builder
        fun wintecModule(wintecModule: WintecModule)
        /**
         * This Scheduler is the one WintecModule passes to the client, the manager and the
         * recovery manager.
         */
        @BindsInstance
        fun scheduler(context: Scheduler): Builder
        fun build(): WintecComponent
    }
}
