/*
 * Dagger factory that produces a BluetoothAdapter by passing a context to the module's provide
 * method. The context is resolved from its provider on every get. The factory does no caching of
 * its own, so each get calls the module again. Single-instance reuse comes from the DoubleCheck
 * wrapper applied by the component.
 */
package ru.bravania.lib.ble.wintec;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapter;

public final class WintecModule_ProvideBluetoothAdapter$android_lib_blewintec_releaseFactory implements Factory<BluetoothAdapter> {
	private final WintecModule module;
	private final Provider<Context> contextProvider;

	private WintecModule_ProvideBluetoothAdapter$android_lib_blewintec_releaseFactory(final WintecModule module, final Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	@Override
	public BluetoothAdapter get() {
		// The context is taken from the provider at call time, not when the factory is created.
		return provideBluetoothAdapter$android_lib_blewintec_release(module, contextProvider.get());
	}

	public static WintecModule_ProvideBluetoothAdapter$android_lib_blewintec_releaseFactory create(final WintecModule module, final Provider<Context> contextProvider) {
		return new WintecModule_ProvideBluetoothAdapter$android_lib_blewintec_releaseFactory(module, contextProvider);
	}

	public static BluetoothAdapter provideBluetoothAdapter$android_lib_blewintec_release(final WintecModule instance, final Context context) {
		// A null return from the module becomes a NullPointerException here, so consumers never
		// receive a null adapter.
		return Preconditions.checkNotNullFromProvides(instance.provideBluetoothAdapter$android_lib_blewintec_release(context));
	}
}
