/*
 * Supplies a FeedbackDescriptionProvider to Dagger by passing the Application, device DAO, user id
 * storage, Android id provider, a Lazy profile interactor and the SDK context to
 * SdkModule.provideFeedbackDescriptionProvider. create stores the module and the six providers.
 * get reads each provider once, in declaration order, and forwards the values through the static
 * provide method. Preconditions.checkNotNullFromProvides turns a null module result into a
 * NullPointerException. Nothing is cached here, so every get call yields whatever the module
 * returns at that moment.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.sdk.android.unique.AndroidIdProvider;
import ru.bravania.sdk.device.data.DeviceDAO;
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class SdkModule_ProvideFeedbackDescriptionProviderFactory implements Factory<FeedbackDescriptionProvider> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<AndroidIdProvider> androidIdProvider;

  /**
   * This provider yields a kotlin Lazy rather than the ProfileInteractor itself, so get passes the
   * wrapper on without reading its value; when the interactor is reached is up to the module's
   * result.
   */
  private final Provider<Lazy<ProfileInteractor>> profileInteractorProvider;

  private final Provider<SdkContext> sdkContextProvider;

  /**
   * Private, so create is the only way to build one; fields are assigned as given with no null
   * checks.
   */
  private SdkModule_ProvideFeedbackDescriptionProviderFactory(SdkModule module,
      Provider<Application> applicationProvider, Provider<DeviceDAO> deviceDAOProvider,
      Provider<UserIdStorage> userIdStorageProvider, Provider<AndroidIdProvider> androidIdProvider,
      Provider<Lazy<ProfileInteractor>> profileInteractorProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.androidIdProvider = androidIdProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public FeedbackDescriptionProvider get() {
    // Arguments are evaluated left to right, so applicationProvider is called first and
    // sdkContextProvider last; an exception from any provider leaves the later ones uncalled.
    return provideFeedbackDescriptionProvider(module, applicationProvider.get(), deviceDAOProvider.get(), userIdStorageProvider.get(), androidIdProvider.get(), profileInteractorProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideFeedbackDescriptionProviderFactory create(SdkModule module,
      Provider<Application> applicationProvider, Provider<DeviceDAO> deviceDAOProvider,
      Provider<UserIdStorage> userIdStorageProvider, Provider<AndroidIdProvider> androidIdProvider,
      Provider<Lazy<ProfileInteractor>> profileInteractorProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideFeedbackDescriptionProviderFactory(module, applicationProvider, deviceDAOProvider, userIdStorageProvider, androidIdProvider, profileInteractorProvider, sdkContextProvider);
  }

  /**
   * Can be called without providers when the six values are already at hand; the null check on the
   * module's result still applies.
   */
  public static FeedbackDescriptionProvider provideFeedbackDescriptionProvider(SdkModule instance,
      Application context, DeviceDAO deviceDAO, UserIdStorage userIdStorage,
      AndroidIdProvider androidIdProvider, Lazy<ProfileInteractor> profileInteractor,
      SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackDescriptionProvider(context, deviceDAO, userIdStorage, androidIdProvider, profileInteractor, sdkContext));
  }
}
