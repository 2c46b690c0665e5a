/*
 * Produces the xml settings interactor by resolving fourteen providers and passing their values to
 * XmlSettingsModule.provideXmlSettingsInteractor. The constructor and create only store provider
 * references, so nothing is resolved until get(). Each get() resolves every provider again and
 * calls the module method again, with no caching of its own. The static
 * provideXmlSettingsInteractor can be called directly with ready objects and applies the same
 * non-null check to the result.
 */
package ru.bravania.sdk.xmlsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.slid.SlidClient;
import ru.bravania.lib.slnet.SlnetClient;
import ru.bravania.sdk.common.cache.CacheStorage;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProvider;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine;
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProvider;
import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractor;
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParser;
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParser;
import ru.bravania.sdk.xmlsettings.data.validator.assertion.AssertionValidator;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * All fourteen dependencies have distinct types, so a misordered argument in create, the
 * constructor or get() fails to compile rather than wiring the wrong object.
 */
public final class XmlSettingsModule_ProvideXmlSettingsInteractorFactory implements Factory<XmlSettingsInteractor> {
  private final XmlSettingsModule module;

  private final Provider<SlnetClient> slnetClientProvider;

  private final Provider<SlidClient> slidClientProvider;

  /**
   * Named cacheStoreProvider here, while the component calls the same provider
   * cacheStorageProvider. It carries the CacheStorage given to the builder.
   */
  private final Provider<CacheStorage> cacheStoreProvider;

  private final Provider<XmlSettingsFileDAO> fileDAOProvider;

  private final Provider<XmlSettingsDirProvider> dirProvider;

  private final Provider<XmlSettingsStreamProvider> streamProvider;

  private final Provider<XmlStringsParser> xmlStringsParserProvider;

  private final Provider<XmlWidgetsParser> xmlWidgetsParserProvider;

  private final Provider<XmlFormsParser> xmlFormsParserProvider;

  private final Provider<JsonParser> jsonParserProvider;

  /**
   * As wired by DaggerXmlSettingsComponent, this provider and the next two are
   * DoubleCheck-memoized, while the providers above return the builder's objects unchanged.
   */
  private final Provider<ModelExtractor> modelExtractorProvider;

  private final Provider<XmlSettingsSlpEngine> slpEngineProvider;

  private final Provider<AssertionValidator> assertionValidatorProvider;

  /**
   * In the component, this same scheduler provider is also given to the command engine factory, so
   * the interactor and engine receive one Scheduler.
   */
  private final Provider<Scheduler> schedulerProvider;

  private XmlSettingsModule_ProvideXmlSettingsInteractorFactory(XmlSettingsModule module,
      Provider<SlnetClient> slnetClientProvider, Provider<SlidClient> slidClientProvider,
      Provider<CacheStorage> cacheStoreProvider, Provider<XmlSettingsFileDAO> fileDAOProvider,
      Provider<XmlSettingsDirProvider> dirProvider,
      Provider<XmlSettingsStreamProvider> streamProvider,
      Provider<XmlStringsParser> xmlStringsParserProvider,
      Provider<XmlWidgetsParser> xmlWidgetsParserProvider,
      Provider<XmlFormsParser> xmlFormsParserProvider, Provider<JsonParser> jsonParserProvider,
      Provider<ModelExtractor> modelExtractorProvider,
      Provider<XmlSettingsSlpEngine> slpEngineProvider,
      Provider<AssertionValidator> assertionValidatorProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.slnetClientProvider = slnetClientProvider;
    this.slidClientProvider = slidClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.fileDAOProvider = fileDAOProvider;
    this.dirProvider = dirProvider;
    this.streamProvider = streamProvider;
    this.xmlStringsParserProvider = xmlStringsParserProvider;
    this.xmlWidgetsParserProvider = xmlWidgetsParserProvider;
    this.xmlFormsParserProvider = xmlFormsParserProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.modelExtractorProvider = modelExtractorProvider;
    this.slpEngineProvider = slpEngineProvider;
    this.assertionValidatorProvider = assertionValidatorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public XmlSettingsInteractor get() {
    // Arguments are evaluated left to right, so the extractor, engine and validator are created in
    // that order when first needed. An exception from any provider stops the call before the
    // module method runs.
    return provideXmlSettingsInteractor(module, slnetClientProvider.get(), slidClientProvider.get(), cacheStoreProvider.get(), fileDAOProvider.get(), dirProvider.get(), streamProvider.get(), xmlStringsParserProvider.get(), xmlWidgetsParserProvider.get(), xmlFormsParserProvider.get(), jsonParserProvider.get(), modelExtractorProvider.get(), slpEngineProvider.get(), assertionValidatorProvider.get(), schedulerProvider.get());
  }

  /**
   * Only stores the references. No provider is called here, and no argument is checked for null.
   */
  public static XmlSettingsModule_ProvideXmlSettingsInteractorFactory create(
      XmlSettingsModule module, Provider<SlnetClient> slnetClientProvider,
      Provider<SlidClient> slidClientProvider, Provider<CacheStorage> cacheStoreProvider,
      Provider<XmlSettingsFileDAO> fileDAOProvider, Provider<XmlSettingsDirProvider> dirProvider,
      Provider<XmlSettingsStreamProvider> streamProvider,
      Provider<XmlStringsParser> xmlStringsParserProvider,
      Provider<XmlWidgetsParser> xmlWidgetsParserProvider,
      Provider<XmlFormsParser> xmlFormsParserProvider, Provider<JsonParser> jsonParserProvider,
      Provider<ModelExtractor> modelExtractorProvider,
      Provider<XmlSettingsSlpEngine> slpEngineProvider,
      Provider<AssertionValidator> assertionValidatorProvider,
      Provider<Scheduler> schedulerProvider) {
    return new XmlSettingsModule_ProvideXmlSettingsInteractorFactory(module, slnetClientProvider, slidClientProvider, cacheStoreProvider, fileDAOProvider, dirProvider, streamProvider, xmlStringsParserProvider, xmlWidgetsParserProvider, xmlFormsParserProvider, jsonParserProvider, modelExtractorProvider, slpEngineProvider, assertionValidatorProvider, schedulerProvider);
  }

  public static XmlSettingsInteractor provideXmlSettingsInteractor(XmlSettingsModule instance,
      SlnetClient slnetClient, SlidClient slidClient, CacheStorage cacheStore,
      XmlSettingsFileDAO fileDAO, XmlSettingsDirProvider dirProvider,
      XmlSettingsStreamProvider streamProvider, XmlStringsParser xmlStringsParser,
      XmlWidgetsParser xmlWidgetsParser, XmlFormsParser xmlFormsParser, JsonParser jsonParser,
      ModelExtractor modelExtractor, XmlSettingsSlpEngine slpEngine,
      AssertionValidator assertionValidator, Scheduler scheduler) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException;
    // otherwise the value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideXmlSettingsInteractor(slnetClient, slidClient, cacheStore, fileDAO, dirProvider, streamProvider, xmlStringsParser, xmlWidgetsParser, xmlFormsParser, jsonParser, modelExtractor, slpEngine, assertionValidator, scheduler));
  }
}
