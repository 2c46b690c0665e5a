/*
 * Dagger Factory that builds SlidServiceProviderImpl from a DemoProvider and eight demo services.
 * create() stores one Provider per dependency; each get() asks every Provider once, in constructor
 * order, and hands the results to newInstance, which calls the constructor directly. The factory
 * caches nothing, so every get() yields a new SlidServiceProviderImpl; whether its dependencies
 * are new or shared depends only on the Providers passed in.
 */
package ru.bravania.lib.slid.demo.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.DemoProvider;
import ru.bravania.lib.slid.demo.service.SlidAppServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidContactServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidFeedbackServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidLoginServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidRestoreServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidTfaServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidUserServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidUserSessionServiceDemo;

public final class SlidServiceProviderImpl_Factory implements Factory<SlidServiceProviderImpl> {
  /**
   * Every Provider is fixed when the factory is created and asked again on each get().
   */
  private final Provider<DemoProvider> demoProvider;

  private final Provider<SlidAppServiceDemo> demoAppServiceProvider;

  private final Provider<SlidLoginServiceDemo> demoLoginServiceProvider;

  private final Provider<SlidTfaServiceDemo> demoTfaServiceProvider;

  private final Provider<SlidContactServiceDemo> demoContactServiceProvider;

  private final Provider<SlidFeedbackServiceDemo> demoFeedbackServiceProvider;

  private final Provider<SlidRestoreServiceDemo> demoRestoreServiceProvider;

  private final Provider<SlidUserServiceDemo> demoUserServiceProvider;

  private final Provider<SlidUserSessionServiceDemo> demoUserSessionServiceProvider;

  /**
   * Private, so instances come only through create().
   */
  private SlidServiceProviderImpl_Factory(Provider<DemoProvider> demoProvider,
      Provider<SlidAppServiceDemo> demoAppServiceProvider,
      Provider<SlidLoginServiceDemo> demoLoginServiceProvider,
      Provider<SlidTfaServiceDemo> demoTfaServiceProvider,
      Provider<SlidContactServiceDemo> demoContactServiceProvider,
      Provider<SlidFeedbackServiceDemo> demoFeedbackServiceProvider,
      Provider<SlidRestoreServiceDemo> demoRestoreServiceProvider,
      Provider<SlidUserServiceDemo> demoUserServiceProvider,
      Provider<SlidUserSessionServiceDemo> demoUserSessionServiceProvider) {
    this.demoProvider = demoProvider;
    this.demoAppServiceProvider = demoAppServiceProvider;
    this.demoLoginServiceProvider = demoLoginServiceProvider;
    this.demoTfaServiceProvider = demoTfaServiceProvider;
    this.demoContactServiceProvider = demoContactServiceProvider;
    this.demoFeedbackServiceProvider = demoFeedbackServiceProvider;
    this.demoRestoreServiceProvider = demoRestoreServiceProvider;
    this.demoUserServiceProvider = demoUserServiceProvider;
    this.demoUserSessionServiceProvider = demoUserSessionServiceProvider;
  }

  @Override
  public SlidServiceProviderImpl get() {
    // Order must follow the constructor's parameters. With unscoped Providers, two get() calls
    // give two provider objects, each with its own nine dependencies; with scoped ones they share
    // them.
    return newInstance(demoProvider.get(), demoAppServiceProvider.get(), demoLoginServiceProvider.get(), demoTfaServiceProvider.get(), demoContactServiceProvider.get(), demoFeedbackServiceProvider.get(), demoRestoreServiceProvider.get(), demoUserServiceProvider.get(), demoUserSessionServiceProvider.get());
  }

  /**
   * Only stores the Providers; none of them is asked until get() runs.
   */
  public static SlidServiceProviderImpl_Factory create(Provider<DemoProvider> demoProvider,
      Provider<SlidAppServiceDemo> demoAppServiceProvider,
      Provider<SlidLoginServiceDemo> demoLoginServiceProvider,
      Provider<SlidTfaServiceDemo> demoTfaServiceProvider,
      Provider<SlidContactServiceDemo> demoContactServiceProvider,
      Provider<SlidFeedbackServiceDemo> demoFeedbackServiceProvider,
      Provider<SlidRestoreServiceDemo> demoRestoreServiceProvider,
      Provider<SlidUserServiceDemo> demoUserServiceProvider,
      Provider<SlidUserSessionServiceDemo> demoUserSessionServiceProvider) {
    return new SlidServiceProviderImpl_Factory(demoProvider, demoAppServiceProvider, demoLoginServiceProvider, demoTfaServiceProvider, demoContactServiceProvider, demoFeedbackServiceProvider, demoRestoreServiceProvider, demoUserServiceProvider, demoUserSessionServiceProvider);
  }

  /**
   * For callers that already hold the dependencies: calls the constructor directly and passes them
   * on as given.
   */
  public static SlidServiceProviderImpl newInstance(DemoProvider demoProvider,
      SlidAppServiceDemo demoAppService, SlidLoginServiceDemo demoLoginService,
      SlidTfaServiceDemo demoTfaService, SlidContactServiceDemo demoContactService,
      SlidFeedbackServiceDemo demoFeedbackService, SlidRestoreServiceDemo demoRestoreService,
      SlidUserServiceDemo demoUserService, SlidUserSessionServiceDemo demoUserSessionService) {
    return new SlidServiceProviderImpl(demoProvider, demoAppService, demoLoginService, demoTfaService, demoContactService, demoFeedbackService, demoRestoreService, demoUserService, demoUserSessionService);
  }
}
