/*
 * Assembles the demo object graph. A builder collects a SlidDataReader and a DemoProvider, and
 * build() wires them with a fresh SlidDemoModule into a chain of providers whose only public
 * output is a SlidServiceProvider. Gson, the data holder and the service provider are each wrapped
 * in DoubleCheck, so one component hands out one instance of each, created on first request. The
 * seven demo service providers all receive that same cached data holder. The service provider
 * implementation receives the DemoProvider, a provider for each of those services and a
 * user-session factory.
 */
package ru.bravania.lib.slid.demo;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;
import ru.bravania.lib.slid.demo.data.SlidDataHolderImpl;
import ru.bravania.lib.slid.demo.data.SlidDataHolderImpl_Factory;
import ru.bravania.lib.slid.demo.data.SlidDataReader;
import ru.bravania.lib.slid.demo.provider.SlidServiceProviderImpl;
import ru.bravania.lib.slid.demo.provider.SlidServiceProviderImpl_Factory;
import ru.bravania.lib.slid.demo.service.SlidAppServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidAppServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidContactServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidContactServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidFeedbackServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidFeedbackServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidLoginServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidLoginServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidRestoreServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidRestoreServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidTfaServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidTfaServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidUserServiceDemo;
import ru.bravania.lib.slid.demo.service.SlidUserServiceDemo_Factory;
import ru.bravania.lib.slid.demo.service.SlidUserSessionServiceDemo_Factory;
import ru.bravania.lib.slid.internal.SlidServiceProvider;

public final class DaggerSlidDemoComponent {
  private DaggerSlidDemoComponent() {
  }

  /**
   * A new builder is returned on each call, so values set on one builder never leak into another.
   */
  public static SlidDemoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both fields start null and must be set before build; calling a setter again replaces the
   * earlier value.
   */
  private static final class Builder implements SlidDemoComponent.Builder {
    private SlidDataReader reader;

    private DemoProvider provider;

    @Override
    public Builder reader(SlidDataReader reader) {
      // A null argument fails here at once with a NullPointerException, not later inside the
      // graph.
      this.reader = Preconditions.checkNotNull(reader);
      return this;
    }

    @Override
    public Builder provider(DemoProvider provider) {
      // Same null rule as the reader setter.
      this.provider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public SlidDemoComponent build() {
      // An unset reader or provider makes build throw IllegalStateException naming the missing
      // type; the setters may be called in either order.
      Preconditions.checkBuilderRequirement(reader, SlidDataReader.class);
      Preconditions.checkBuilderRequirement(provider, DemoProvider.class);
      // Each build creates its own module and graph, so two components never share cached
      // instances.
      return new SlidDemoComponentImpl(new SlidDemoModule(), reader, provider);
    }
  }

  private static final class SlidDemoComponentImpl implements SlidDemoComponent {
    private final SlidDemoComponentImpl slidDemoComponentImpl = this;

    /**
     * Every provider field is assigned once in initialize; those wrapped in DoubleCheck keep their
     * first result.
     */
    Provider<Gson> provideGson$android_lib_sliddemo_releaseProvider;

    Provider<SlidDataReader> readerProvider;

    /**
     * Unscoped: each get builds a new SlidDataHolderImpl. The single shared holder comes from the
     * cached provider on the next field.
     */
    Provider<SlidDataHolderImpl> slidDataHolderImplProvider;

    Provider<SlidDataHolder> provideDataHolder$android_lib_sliddemo_releaseProvider;

    Provider<DemoProvider> providerProvider;

    /**
     * The service providers are unscoped, so each get makes a new service object, but all of them
     * read the one cached data holder.
     */
    Provider<SlidAppServiceDemo> slidAppServiceDemoProvider;

    Provider<SlidLoginServiceDemo> slidLoginServiceDemoProvider;

    Provider<SlidTfaServiceDemo> slidTfaServiceDemoProvider;

    Provider<SlidContactServiceDemo> slidContactServiceDemoProvider;

    Provider<SlidFeedbackServiceDemo> slidFeedbackServiceDemoProvider;

    Provider<SlidRestoreServiceDemo> slidRestoreServiceDemoProvider;

    Provider<SlidUserServiceDemo> slidUserServiceDemoProvider;

    Provider<SlidServiceProviderImpl> slidServiceProviderImplProvider;

    Provider<SlidServiceProvider> provideServiceProvider;

    SlidDemoComponentImpl(SlidDemoModule slidDemoModuleParam,
        SlidDataReader readerParam, DemoProvider providerParam) {

      initialize(slidDemoModuleParam, readerParam, providerParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SlidDemoModule slidDemoModuleParam,
        final SlidDataReader readerParam, final DemoProvider providerParam) {
      // Order matters here. Each factory captures the provider fields passed to it at creation, so
      // a dependency must be assigned before the line that uses it, or the factory would hold
      // null.
      this.providerProvider = InstanceFactory.create(providerParam);
      // Gson is cached per component, so the module method runs at most once.
      this.provideGson$android_lib_sliddemo_releaseProvider = DoubleCheck.provider(SlidDemoModule_ProvideGson$android_lib_sliddemo_releaseFactory.create(slidDemoModuleParam));
      this.readerProvider = InstanceFactory.create(readerParam);
      this.slidDataHolderImplProvider = SlidDataHolderImpl_Factory.create(provideGson$android_lib_sliddemo_releaseProvider, readerProvider);
      // Caching at this level, not on the impl provider, is what lets every service share one
      // holder. For example, the first service request builds Gson, then the impl, then stores the
      // holder, and later service requests reuse it.
      this.provideDataHolder$android_lib_sliddemo_releaseProvider = DoubleCheck.provider(SlidDemoModule_ProvideDataHolder$android_lib_sliddemo_releaseFactory.create(slidDemoModuleParam, slidDataHolderImplProvider));
      this.slidAppServiceDemoProvider = SlidAppServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidLoginServiceDemoProvider = SlidLoginServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidTfaServiceDemoProvider = SlidTfaServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidContactServiceDemoProvider = SlidContactServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidFeedbackServiceDemoProvider = SlidFeedbackServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidRestoreServiceDemoProvider = SlidRestoreServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      this.slidUserServiceDemoProvider = SlidUserServiceDemo_Factory.create(provideDataHolder$android_lib_sliddemo_releaseProvider);
      // The user-session factory takes no dependencies, so it is created inline rather than kept
      // in a field.
      this.slidServiceProviderImplProvider = SlidServiceProviderImpl_Factory.create(providerProvider, slidAppServiceDemoProvider, slidLoginServiceDemoProvider, slidTfaServiceDemoProvider, slidContactServiceDemoProvider, slidFeedbackServiceDemoProvider, slidRestoreServiceDemoProvider, slidUserServiceDemoProvider, SlidUserSessionServiceDemo_Factory.create());
      // Caching makes the service provider a single instance for this component.
      this.provideServiceProvider = DoubleCheck.provider(SlidDemoModule_ProvideServiceProviderFactory.create(slidDemoModuleParam, slidServiceProviderImplProvider));
    }

    @Override
    public SlidServiceProvider getSlidServiceProvider() {
      // The first call builds the whole chain lazily, from Gson and the reader up to the provider;
      // later calls return the same instance.
      return provideServiceProvider.get();
    }
  }
}
