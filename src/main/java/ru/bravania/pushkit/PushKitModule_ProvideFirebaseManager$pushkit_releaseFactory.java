/*
 * Supplies a PushKitManager to Dagger by taking a PushKit, TokenDeliveryStorage,
 * TokenDeliveryManager and Scheduler from their providers and passing them to
 * PushKitModule.provideFirebaseManager$pushkit_release. The providers are stored at construction
 * without being resolved, so each dependency is fetched only when get runs. The static helper
 * builds the manager from values the caller already holds, and it rejects a null result from the
 * module method.
 */
package ru.bravania.pushkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.pushkit.domain.PushKit;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.pushkit.domain.storage.TokenDeliveryStorage;

public final class PushKitModule_ProvideFirebaseManager$pushkit_releaseFactory implements Factory<PushKitManager> {
  /**
   * Module instance that actually builds the manager; this factory only routes the arguments into
   * it.
   */
  private final PushKitModule module;

  private final Provider<PushKit> firebaseProvider;

  private final Provider<TokenDeliveryStorage> deliveryStorageProvider;

  private final Provider<TokenDeliveryManager> deliveryManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PushKitModule_ProvideFirebaseManager$pushkit_releaseFactory(PushKitModule module,
      Provider<PushKit> firebaseProvider, Provider<TokenDeliveryStorage> deliveryStorageProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
    this.deliveryStorageProvider = deliveryStorageProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PushKitManager get() {
    // Each call resolves all four providers and calls the module again, so this factory keeps no
    // manager of its own. Arguments go in the module method's parameter order: firebase, storage,
    // delivery manager, scheduler.
    return provideFirebaseManager$pushkit_release(module, firebaseProvider.get(), deliveryStorageProvider.get(), deliveryManagerProvider.get(), schedulerProvider.get());
  }

  public static PushKitModule_ProvideFirebaseManager$pushkit_releaseFactory create(
      PushKitModule module, Provider<PushKit> firebaseProvider,
      Provider<TokenDeliveryStorage> deliveryStorageProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new PushKitModule_ProvideFirebaseManager$pushkit_releaseFactory(module, firebaseProvider, deliveryStorageProvider, deliveryManagerProvider, schedulerProvider);
  }

  public static PushKitManager provideFirebaseManager$pushkit_release(PushKitModule instance,
      PushKit firebase, TokenDeliveryStorage deliveryStorage,
      TokenDeliveryManager deliveryManager, Scheduler scheduler) {
    // checkNotNullFromProvides throws if the module method returns null, so a null manager never
    // reaches the code being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseManager$pushkit_release(firebase, deliveryStorage, deliveryManager, scheduler));
  }
}
