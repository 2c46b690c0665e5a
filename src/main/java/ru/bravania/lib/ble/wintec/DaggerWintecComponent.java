/*
 * Assembles the Wintec object graph from externally supplied instances and a module. The builder
 * collects six required dependencies and an optional module, then passes them to the component
 * implementation. The implementation wires factories for the Bluetooth adapter, transport, codec,
 * client, manager and recovery manager. Each module-provided object is wrapped in DoubleCheck, so
 * it is created lazily on first request and then reused for the life of the component. External
 * instances are wrapped as constant providers. Only the manager and the recovery manager are
 * exposed.
 */
package ru.bravania.lib.ble.wintec;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.ble.common.BleManager;
import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;
import ru.bravania.lib.ble.wintec.bluetooth.BluetoothAdapter;
import ru.bravania.lib.ble.wintec.protocol.WintecClient;
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec;
import ru.bravania.lib.ble.wintec.transport.WintecTransport;

/**
 * Dagger 2 компонент Wintec.
 */
public final class DaggerWintecComponent {
	private DaggerWintecComponent() {
	}

	public static WintecComponent.Builder builder() {
		return new Builder();
	}

	/**
	 * Each setter rejects null right away through checkNotNull, and build() fails if any required
	 * value was never set; the module is the only optional input.
	 */
	private static final class Builder implements WintecComponent.Builder {
		private Context context;
		private RxBleClient rxBleClient;
		private BleManager bleManager;
		private HidManager hidManager;
		private BondManager bondManager;
		private Scheduler scheduler;
		private WintecModule wintecModule;

		@Override
		public WintecComponent.Builder context(final Context context) {
			this.context = Preconditions.checkNotNull(context);
			return this;
		}

		@Override
		public WintecComponent.Builder rxBleClient(final RxBleClient rxBleClient) {
			this.rxBleClient = Preconditions.checkNotNull(rxBleClient);
			return this;
		}

		@Override
		public WintecComponent.Builder bleManager(final BleManager bleManager) {
			this.bleManager = Preconditions.checkNotNull(bleManager);
			return this;
		}

		@Override
		public WintecComponent.Builder hidManager(final HidManager hidManager) {
			this.hidManager = Preconditions.checkNotNull(hidManager);
			return this;
		}

		@Override
		public WintecComponent.Builder bondManager(final BondManager bondManager) {
			this.bondManager = Preconditions.checkNotNull(bondManager);
			return this;
		}

		@Override
		public WintecComponent.Builder scheduler(final Scheduler scheduler) {
			this.scheduler = Preconditions.checkNotNull(scheduler);
			return this;
		}

		/**
		 * Unlike the other setters this one returns void, so it cannot be chained and must be
		 * called as a separate statement.
		 */
		@Override
		public void wintecModule(final WintecModule wintecModule) {
			this.wintecModule = Preconditions.checkNotNull(wintecModule);
		}

		@Override
		public WintecComponent build() {
			// Requirements are checked in this order, so when several are missing, the first unset
			// one in this list is the one reported.
			Preconditions.checkBuilderRequirement(this.context, Context.class);
			Preconditions.checkBuilderRequirement(this.rxBleClient, RxBleClient.class);
			Preconditions.checkBuilderRequirement(this.bleManager, BleManager.class);
			Preconditions.checkBuilderRequirement(this.hidManager, HidManager.class);
			Preconditions.checkBuilderRequirement(this.bondManager, BondManager.class);
			Preconditions.checkBuilderRequirement(this.scheduler, Scheduler.class);
			// Without an explicit module, a default WintecModule is created so that every provide
			// method still has an instance to call.
			if (this.wintecModule == null) {
				this.wintecModule = new WintecModule();
			}
			return new WintecComponentImpl(wintecModule, context, rxBleClient, bleManager, hidManager, bondManager, scheduler);
		}
	}

	private static final class WintecComponentImpl implements WintecComponent {
		private final WintecComponentImpl wintecComponentImpl = this;
		Provider<Context> contextProvider;
		Provider<RxBleClient> rxBleClientProvider;
		Provider<HidManager> hidManagerProvider;
		Provider<BondManager> bondManagerProvider;
		Provider<Scheduler> schedulerProvider;
		Provider<BluetoothAdapter> provideBluetoothAdapter$android_lib_blewintec_releaseProvider;
		Provider<WintecTransport> provideWintecTransport$android_lib_blewintec_releaseProvider;
		Provider<WintecCodec> provideWintecCodec$android_lib_blewintec_releaseProvider;
		Provider<WintecClient> provideWintecClient$android_lib_blewintec_releaseProvider;
		Provider<WintecManager> provideWintecManager$android_lib_blewintec_releaseProvider;
		Provider<RecoveryManager> provideRecoveryManager$android_lib_blewintec_releaseProvider;

		WintecComponentImpl(final WintecModule wintecModule, final Context context, final RxBleClient rxBleClient, final BleManager bleManager, final HidManager hidManager, final BondManager bondManager, final Scheduler scheduler) {

			initialize(wintecModule, context, rxBleClient, bleManager, hidManager, bondManager, scheduler);
		}

		/**
		 * Providers must be created before any provider that takes them: transport, codec and
		 * scheduler before the client, and adapter, client and scheduler before the manager. Only
		 * provider objects are passed here, so no adapter, client or manager is instantiated
		 * during initialization.
		 */
		private void initialize(final WintecModule wintecModule, final Context context, final RxBleClient rxBleClient, final BleManager bleManager, final HidManager hidManager, final BondManager bondManager, final Scheduler scheduler) {
			this.contextProvider = InstanceFactory.create(context);
			this.provideBluetoothAdapter$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideBluetoothAdapter$android_lib_blewintec_releaseFactory.create(wintecModule, contextProvider));
			this.provideWintecTransport$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideWintecTransport$android_lib_blewintec_releaseFactory.create(wintecModule, contextProvider));
			this.provideWintecCodec$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideWintecCodec$android_lib_blewintec_releaseFactory.create(wintecModule));
			this.schedulerProvider = InstanceFactory.create(scheduler);
			this.provideWintecClient$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideWintecClient$android_lib_blewintec_releaseFactory.create(wintecModule, provideWintecTransport$android_lib_blewintec_releaseProvider, provideWintecCodec$android_lib_blewintec_releaseProvider, schedulerProvider));
			this.provideWintecManager$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideWintecManager$android_lib_blewintec_releaseFactory.create(wintecModule, provideBluetoothAdapter$android_lib_blewintec_releaseProvider, provideWintecClient$android_lib_blewintec_releaseProvider, schedulerProvider));
			this.rxBleClientProvider = InstanceFactory.create(rxBleClient);
			this.hidManagerProvider = InstanceFactory.create(hidManager);
			this.bondManagerProvider = InstanceFactory.create(bondManager);
			this.provideRecoveryManager$android_lib_blewintec_releaseProvider = DoubleCheck.provider(WintecModule_ProvideRecoveryManager$android_lib_blewintec_releaseFactory.create(wintecModule, rxBleClientProvider, hidManagerProvider, bondManagerProvider, schedulerProvider));
		}

		@Override
		public WintecManager getWintecManager() {
			// The first call builds the adapter, transport, codec and client as needed through the
			// cached providers; later calls return the same manager instance.
			return provideWintecManager$android_lib_blewintec_releaseProvider.get();
		}

		@Override
		public RecoveryManager getRecoveryManager() {
			// The recovery manager depends only on the external instances and the scheduler, so
			// requesting it never builds the adapter, transport or client chain.
			return provideRecoveryManager$android_lib_blewintec_releaseProvider.get();
		}
	}
}
