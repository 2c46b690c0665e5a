/*
 * Wires the xml settings object graph. A Builder collects twelve externally supplied objects,
 * rejects null at each setter, and checks in build() that none was left unset. It then passes
 * them, with a fresh XmlSettingsModule, to XmlSettingsComponentImpl. That implementation wraps
 * each supplied object in a fixed InstanceFactory provider and wraps the four module-produced
 * objects in DoubleCheck providers. As a result, the model extractor, command engine, assertion
 * validator and interactor are each created at most once per component, on first request. Only
 * getXmlSettingsInteractor is exposed, and asking for it pulls the whole chain of module
 * factories.
 */
package ru.bravania.sdk.xmlsettings;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slid.SlidClient;
import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProvider;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProvider;
import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractor;
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParser;
import ru.bravania.sdk.xmlsettings.data.validator.assertion.AssertionValidator;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Holds only the static builder() entry point, and the private constructor keeps it from being
 * instantiated.
 */
public final class DaggerXmlSettingsComponent {
  private DaggerXmlSettingsComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so every component built from it gets its own cached
   * objects.
   */
  public static XmlSettingsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Its provider fields are assigned only by initialize, during construction. Two separately built
   * components never share an interactor, engine, extractor or validator.
   */
  private static final class XmlSettingsComponentImpl implements XmlSettingsComponent {
    private final XmlSettingsComponentImpl xmlSettingsComponentImpl = this;

    /**
     * The fields from here through schedulerProvider hold the twelve builder-supplied objects, and
     * each provider returns the exact instance it was given on every get().
     */
    Provider<SlnetClient> slnetClientProvider;

    Provider<SlidClient> slidClientProvider;

    Provider<CacheStorage> cacheStorageProvider;

    Provider<XmlSettingsFileDAO> fileDAOProvider;

    Provider<XmlSettingsDirProvider> dirProvider;

    Provider<XmlSettingsStreamProvider> streamProvider;

    Provider<XmlSettingsSlpProvider> workerProvider;

    Provider<XmlStringsParser> xmlStringsParserProvider;

    Provider<XmlWidgetsParser> xmlWidgetsParserProvider;

    Provider<XmlFormsParser> xmlFormsParserProvider;

    Provider<JsonParser> jsonParserProvider;

    Provider<Scheduler> schedulerProvider;

    /**
     * The fields from here down hold module-produced objects. Each is a DoubleCheck wrapper, so
     * the first get() runs the module method and later calls return that same result.
     */
    Provider<ModelExtractor> provideModelExtractorProvider;

    Provider<XmlSettingsSlpEngine> provideCmdEngineProvider;

    Provider<AssertionValidator> provideAssertionValidatorProvider;

    Provider<XmlSettingsInteractor> provideXmlSettingsInteractorProvider;

    /**
     * The module parameter is only used inside initialize to build factories and is not kept in a
     * field.
     */
    XmlSettingsComponentImpl(XmlSettingsModule xmlSettingsModuleParam,
        SlnetClient slnetClientParam, SlidClient slidClientParam, CacheStorage cacheStorageParam,
        XmlSettingsFileDAO fileDAOParam, XmlSettingsDirProvider dirProviderParam,
        XmlSettingsStreamProvider streamProviderParam,
        XmlSettingsSlpProvider workerProviderParam,
        XmlStringsParser xmlStringsParserParam, XmlWidgetsParser xmlWidgetsParserParam,
        XmlFormsParser xmlFormsParserParam, JsonParser jsonParserParam,
        Scheduler schedulerParam) {

      initialize(xmlSettingsModuleParam, slnetClientParam, slidClientParam, cacheStorageParam, fileDAOParam, dirProviderParam, streamProviderParam, workerProviderParam, xmlStringsParserParam, xmlWidgetsParserParam, xmlFormsParserParam, jsonParserParam, schedulerParam);

    }

    private void initialize(final XmlSettingsModule xmlSettingsModuleParam,
        final SlnetClient slnetClientParam, final SlidClient slidClientParam,
        final CacheStorage cacheStorageParam, final XmlSettingsFileDAO fileDAOParam,
        final XmlSettingsDirProvider dirProviderParam,
        final XmlSettingsStreamProvider streamProviderParam,
        final XmlSettingsSlpProvider workerProviderParam,
        final XmlStringsParser xmlStringsParserParam,
        final XmlWidgetsParser xmlWidgetsParserParam, final XmlFormsParser xmlFormsParserParam,
        final JsonParser jsonParserParam, final Scheduler schedulerParam) {
      // The plain instance providers must be assigned before the module factories below are
      // created. Those factories capture the provider references at creation, so a still-null
      // field would be stored and fail only later, on get().
      this.slnetClientProvider = InstanceFactory.create(slnetClientParam);
      this.slidClientProvider = InstanceFactory.create(slidClientParam);
      this.cacheStorageProvider = InstanceFactory.create(cacheStorageParam);
      this.fileDAOProvider = InstanceFactory.create(fileDAOParam);
      this.dirProvider = InstanceFactory.create(dirProviderParam);
      this.streamProvider = InstanceFactory.create(streamProviderParam);
      this.workerProvider = InstanceFactory.create(workerProviderParam);
      this.xmlStringsParserProvider = InstanceFactory.create(xmlStringsParserParam);
      this.xmlWidgetsParserProvider = InstanceFactory.create(xmlWidgetsParserParam);
      this.xmlFormsParserProvider = InstanceFactory.create(xmlFormsParserParam);
      this.jsonParserProvider = InstanceFactory.create(jsonParserParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Nothing is built here; the module's provideModelExtractor runs only when the interactor is
      // first requested.
      this.provideModelExtractorProvider = DoubleCheck.provider(XmlSettingsModule_ProvideModelExtractorFactory.create(xmlSettingsModuleParam));
      // Receives only the worker and scheduler providers; it reads them when the engine is first
      // needed, not at this point.
      this.provideCmdEngineProvider = DoubleCheck.provider(XmlSettingsModule_ProvideCmdEngineFactory.create(xmlSettingsModuleParam, workerProvider, schedulerProvider));
      this.provideAssertionValidatorProvider = DoubleCheck.provider(XmlSettingsModule_ProvideAssertionValidatorFactory.create(xmlSettingsModuleParam));
      // Creating this provider builds nothing. The first getXmlSettingsInteractor call triggers
      // the interactor and, through its factory, the extractor, engine and validator, each cached
      // for later calls.
      this.provideXmlSettingsInteractorProvider = DoubleCheck.provider(XmlSettingsModule_ProvideXmlSettingsInteractorFactory.create(xmlSettingsModuleParam, slnetClientProvider, slidClientProvider, cacheStorageProvider, fileDAOProvider, dirProvider, streamProvider, xmlStringsParserProvider, xmlWidgetsParserProvider, xmlFormsParserProvider, jsonParserProvider, provideModelExtractorProvider, provideCmdEngineProvider, provideAssertionValidatorProvider, schedulerProvider));
    }

    @Override
    public XmlSettingsInteractor getXmlSettingsInteractor() {
      // For one component, every call returns the same interactor, because the provider memoizes
      // the first result.
      return provideXmlSettingsInteractorProvider.get();
    }
  }

  /**
   * Mutable and unsynchronized. Setters may be called in any order, and a repeated call replaces
   * the earlier value. The same Builder can build several components sharing the supplied objects
   * but not the cached ones.
   */
  private static final class Builder implements XmlSettingsComponent.Builder {
    private SlnetClient slnetClient;

    private SlidClient slidClient;

    private CacheStorage cacheStorage;

    private XmlSettingsFileDAO fileDAO;

    private XmlSettingsDirProvider dirProvider;

    private XmlSettingsStreamProvider streamProvider;

    private XmlSettingsSlpProvider workerProvider;

    private XmlStringsParser xmlStringsParser;

    private XmlWidgetsParser xmlWidgetsParser;

    private XmlFormsParser xmlFormsParser;

    private JsonParser jsonParser;

    private Scheduler scheduler;

    @Override
    public Builder slnetClient(SlnetClient slnetClient) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null shows up at
      // the setter call rather than at build().
      this.slnetClient = Preconditions.checkNotNull(slnetClient);
      return this;
    }

    @Override
    public Builder slidClient(SlidClient slidClient) {
      this.slidClient = Preconditions.checkNotNull(slidClient);
      return this;
    }

    @Override
    public Builder cacheStorage(CacheStorage cacheStorage) {
      this.cacheStorage = Preconditions.checkNotNull(cacheStorage);
      return this;
    }

    @Override
    public Builder fileDAO(XmlSettingsFileDAO fileDAO) {
      this.fileDAO = Preconditions.checkNotNull(fileDAO);
      return this;
    }

    @Override
    public Builder dirProvider(XmlSettingsDirProvider dirProvider) {
      this.dirProvider = Preconditions.checkNotNull(dirProvider);
      return this;
    }

    @Override
    public Builder streamProvider(XmlSettingsStreamProvider streamProvider) {
      this.streamProvider = Preconditions.checkNotNull(streamProvider);
      return this;
    }

    @Override
    public Builder workerProvider(XmlSettingsSlpProvider workerProvider) {
      this.workerProvider = Preconditions.checkNotNull(workerProvider);
      return this;
    }

    @Override
    public Builder xmlStringsParser(XmlStringsParser xmlStringsParser) {
      this.xmlStringsParser = Preconditions.checkNotNull(xmlStringsParser);
      return this;
    }

    @Override
    public Builder xmlWidgetsParser(XmlWidgetsParser xmlWidgetsParser) {
      this.xmlWidgetsParser = Preconditions.checkNotNull(xmlWidgetsParser);
      return this;
    }

    @Override
    public Builder xmlFormsParser(XmlFormsParser xmlFormsParser) {
      this.xmlFormsParser = Preconditions.checkNotNull(xmlFormsParser);
      return this;
    }

    @Override
    public Builder jsonParser(JsonParser jsonParser) {
      this.jsonParser = Preconditions.checkNotNull(jsonParser);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public XmlSettingsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. The checks
      // run in this order, so only the first unset field is reported; for example, if both
      // jsonParser and scheduler are missing, the error names JsonParser.
      Preconditions.checkBuilderRequirement(slnetClient, SlnetClient.class);
      Preconditions.checkBuilderRequirement(slidClient, SlidClient.class);
      Preconditions.checkBuilderRequirement(cacheStorage, CacheStorage.class);
      Preconditions.checkBuilderRequirement(fileDAO, XmlSettingsFileDAO.class);
      Preconditions.checkBuilderRequirement(dirProvider, XmlSettingsDirProvider.class);
      Preconditions.checkBuilderRequirement(streamProvider, XmlSettingsStreamProvider.class);
      Preconditions.checkBuilderRequirement(workerProvider, XmlSettingsSlpProvider.class);
      Preconditions.checkBuilderRequirement(xmlStringsParser, XmlStringsParser.class);
      Preconditions.checkBuilderRequirement(xmlWidgetsParser, XmlWidgetsParser.class);
      Preconditions.checkBuilderRequirement(xmlFormsParser, XmlFormsParser.class);
      Preconditions.checkBuilderRequirement(jsonParser, JsonParser.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A new XmlSettingsModule is created on each build, so the module instance is never shared
      // between components.
      return new XmlSettingsComponentImpl(new XmlSettingsModule(), slnetClient, slidClient, cacheStorage, fileDAO, dirProvider, streamProvider, workerProvider, xmlStringsParser, xmlWidgetsParser, xmlFormsParser, jsonParser, scheduler);
    }
  }
}
