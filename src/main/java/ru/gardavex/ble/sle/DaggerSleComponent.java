/*
 * Assembles the SLE object graph with Dagger. A Builder collects six required collaborators and an
 * optional SleModule, and build() checks them and creates SleComponentImpl. SleComponentImpl wraps
 * the inputs in fixed-instance providers and chains the module factories into caching providers.
 * Callers reach SleManager, SSLPManager and RecoveryManager through the getters. Within one
 * component, each getter creates its object on first request and returns that same instance on
 * every later call.
 */
package ru.gardavex.ble.sle;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.gardavex.ble.sle.connection.ConnectionManager;
import ru.bravania.lib.ble.common.BleManager;
import ru.bravania.lib.ble.common.BondManager;
import ru.bravania.lib.ble.common.HidManager;
import ru.bravania.lib.ble.common.connection.RecoveryManager;

public final class DaggerSleComponent {
  private DaggerSleComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so components built from separate builders each keep
   * their own cached managers.
   */
  public static SleComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Most setters reject null at once with a NullPointerException through checkNotNull and return
   * this for chaining. A value that is simply never set is caught only later, in build().
   */
  private static final class Builder implements SleComponent.Builder {
    private Context context;

    private RxBleClient rxBleClient;

    private BleManager bleManager;

    private HidManager hidManager;

    private BondManager bondManager;

    private Scheduler scheduler;

    private SleModule sleModule;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder rxBleClient(RxBleClient rxBleClient) {
      this.rxBleClient = Preconditions.checkNotNull(rxBleClient);
      return this;
    }

    @Override
    public Builder bleManager(BleManager bleManager) {
      this.bleManager = Preconditions.checkNotNull(bleManager);
      return this;
    }

    @Override
    public Builder hidManager(HidManager hidManager) {
      this.hidManager = Preconditions.checkNotNull(hidManager);
      return this;
    }

    @Override
    public Builder bondManager(BondManager bondManager) {
      this.bondManager = Preconditions.checkNotNull(bondManager);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    /**
     * This setter returns nothing, so it cannot be chained further. Calling it is optional because
     * build() falls back to a default module.
     */
    @Override
    public void sleModule(SleModule module) {
      this.sleModule = Preconditions.checkNotNull(module);
    }

    @Override
    public SleComponent build() {
      // The required values are checked in this order, and the first one left unset makes build()
      // throw IllegalStateException naming its class, before any object is created.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(rxBleClient, RxBleClient.class);
      Preconditions.checkBuilderRequirement(bleManager, BleManager.class);
      Preconditions.checkBuilderRequirement(hidManager, HidManager.class);
      Preconditions.checkBuilderRequirement(bondManager, BondManager.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // When no module was supplied, a default SleModule is created here, so callers may skip
      // sleModule() entirely.
      if (sleModule == null) {
        this.sleModule = new SleModule();
      }
      return new SleComponentImpl(sleModule, context, rxBleClient, bleManager, hidManager, bondManager, scheduler);
    }
  }

  /**
   * Holds one provider per binding. The DoubleCheck-wrapped ones keep the first instance they
   * produce for as long as this component object lives.
   */
  private static final class SleComponentImpl implements SleComponent {
    private final SleComponentImpl sleComponentImpl = this;

    Provider<RxBleClient> rxBleClientProvider;

    Provider<HidManager> hidManagerProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<BondManager> bondManagerProvider;

    Provider<ConnectionManager> provideConnectionManagerHidProvider;

    Provider<SleManager> provideSleManagerProvider;

    Provider<SSLPManager> provideSSLPManagerProvider;

    Provider<RecoveryManager> provideRecoveryManagerProvider;

    SleComponentImpl(SleModule sleModuleParam, Context contextParam, RxBleClient rxBleClientParam,
        BleManager bleManagerParam, HidManager hidManagerParam, BondManager bondManagerParam,
        Scheduler schedulerParam) {

      initialize(sleModuleParam, contextParam, rxBleClientParam, bleManagerParam, hidManagerParam, bondManagerParam, schedulerParam);
    }

    /**
     * Order matters here. Each factory captures the provider fields passed to it when it is
     * created, so ConnectionManager's provider must be assigned before SleManager's, and
     * SleManager's before SSLPManager's. Otherwise the later factory would hold null and fail on
     * its first get().
     */
    private void initialize(final SleModule sleModuleParam, final Context contextParam,
        final RxBleClient rxBleClientParam, final BleManager bleManagerParam,
        final HidManager hidManagerParam, final BondManager bondManagerParam,
        final Scheduler schedulerParam) {
      // Each builder-supplied object becomes a provider that returns that same instance every
      // time.
      this.rxBleClientProvider = InstanceFactory.create(rxBleClientParam);
      this.hidManagerProvider = InstanceFactory.create(hidManagerParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      this.bondManagerProvider = InstanceFactory.create(bondManagerParam);
      this.provideConnectionManagerHidProvider = DoubleCheck.provider(SleModule_ProvideConnectionManagerHidFactory.create(sleModuleParam, hidManagerProvider, schedulerProvider));
      // SleManager receives the cached ConnectionManager. Repeated getSleManager() calls and the
      // SSLPManager below therefore all share one SleManager instance.
      this.provideSleManagerProvider = DoubleCheck.provider(SleModule_ProvideSleManagerFactory.create(sleModuleParam, rxBleClientProvider, provideConnectionManagerHidProvider, bondManagerProvider, schedulerProvider));
      this.provideSSLPManagerProvider = DoubleCheck.provider(SleModule_ProvideSSLPManagerFactory.create(sleModuleParam, provideSleManagerProvider));
      // RecoveryManager uses the same client, HID, bond and scheduler instances as SleManager, but
      // it does not depend on the ConnectionManager or SleManager providers.
      this.provideRecoveryManagerProvider = DoubleCheck.provider(SleModule_ProvideRecoveryManagerFactory.create(sleModuleParam, rxBleClientProvider, hidManagerProvider, bondManagerProvider, schedulerProvider));
    }

    @Override
    public SleManager getSleManager() {
      return provideSleManagerProvider.get();
    }

    @Override
    public SSLPManager getSslpManager() {
      return provideSSLPManagerProvider.get();
    }

    @Override
    public RecoveryManager getRecoveryManager() {
      return provideRecoveryManagerProvider.get();
    }
  }
}
