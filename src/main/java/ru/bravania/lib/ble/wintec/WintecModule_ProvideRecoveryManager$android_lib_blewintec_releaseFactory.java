/*
 * Dagger factory that creates a RecoveryManager. It resolves the RxBleClient, HID manager, bond
 * manager and scheduler providers, then passes the results to the module's provide method.
 * Instances come only from create, because the constructor is private. Without caching, each get
 * resolves all four providers and asks the module for a new manager. The component avoids this by
 * wrapping the factory in DoubleCheck.
 */
package ru.bravania.lib.ble.wintec;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;

public final class WintecModule_ProvideRecoveryManager$android_lib_blewintec_releaseFactory implements Factory<RecoveryManager> {
	private final WintecModule module;
	private final Provider<RxBleClient> rxBleClientProvider;
	private final Provider<HidManager> hidManagerProvider;
	private final Provider<BondManager> bondManagerProvider;
	private final Provider<Scheduler> schedulerProvider;

	private WintecModule_ProvideRecoveryManager$android_lib_blewintec_releaseFactory(final WintecModule module, final Provider<RxBleClient> rxBleClientProvider, final Provider<HidManager> hidManagerProvider, final Provider<BondManager> bondManagerProvider, final Provider<Scheduler> schedulerProvider) {
		this.module = module;
		this.rxBleClientProvider = rxBleClientProvider;
		this.hidManagerProvider = hidManagerProvider;
		this.bondManagerProvider = bondManagerProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public RecoveryManager get() {
		// Java evaluates arguments left to right, so the providers are resolved in parameter
		// order, and they are resolved again on every call.
		return provideRecoveryManager$android_lib_blewintec_release(module, rxBleClientProvider.get(), hidManagerProvider.get(), bondManagerProvider.get(), schedulerProvider.get());
	}

	public static WintecModule_ProvideRecoveryManager$android_lib_blewintec_releaseFactory create(final WintecModule module, final Provider<RxBleClient> rxBleClientProvider, final Provider<HidManager> hidManagerProvider, final Provider<BondManager> bondManagerProvider, final Provider<Scheduler> schedulerProvider) {
		return new WintecModule_ProvideRecoveryManager$android_lib_blewintec_releaseFactory(module, rxBleClientProvider, hidManagerProvider, bondManagerProvider, schedulerProvider);
	}

	/**
	 * Static entry point that can be called without a factory instance. A null result from the
	 * module is rejected with a NullPointerException, so callers always get a non-null manager.
	 */
	public static RecoveryManager provideRecoveryManager$android_lib_blewintec_release(final WintecModule instance, final RxBleClient rxBleClient, final HidManager hidManager, final BondManager bondManager, final Scheduler scheduler) {
		return Preconditions.checkNotNullFromProvides(instance.provideRecoveryManager$android_lib_blewintec_release(rxBleClient, hidManager, bondManager, scheduler));
	}
}
