/*
 * Supplies a CredentialsProvider that SdkModule builds from an AuthenticationStorage taken from
 * storageProvider, checking that the result is not null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.auth.AuthenticationStorage;
import ru.bravania.lib.slnet.auth.CredentialsProvider;

public final class SdkModule_ProvideCredentialsProviderFactory implements Factory<CredentialsProvider> {
  private final SdkModule module;

  private final Provider<AuthenticationStorage> storageProvider;

  private SdkModule_ProvideCredentialsProviderFactory(SdkModule module, Provider<AuthenticationStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public CredentialsProvider get() {
    // The storage is resolved before the module call, so if storageProvider throws, no
    // CredentialsProvider is built.
    return provideCredentialsProvider(module, storageProvider.get());
  }

  public static SdkModule_ProvideCredentialsProviderFactory create(SdkModule module, Provider<AuthenticationStorage> storageProvider) {
    return new SdkModule_ProvideCredentialsProviderFactory(module, storageProvider);
  }

  public static CredentialsProvider provideCredentialsProvider(SdkModule instance, AuthenticationStorage storage) {
    // Static, so the module can be invoked directly with a storage instance, bypassing the
    // provider field.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsProvider(storage));
  }
}
