/*
 * Adapts XmlSettingsModule.provideModelExtractor to the Factory interface. Each get() calls the
 * module again with no caching, and a null result makes the static helper throw
 * NullPointerException.
 */
package ru.bravania.sdk.xmlsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractor;

public final class XmlSettingsModule_ProvideModelExtractorFactory implements Factory<ModelExtractor> {
  private final XmlSettingsModule module;

  private XmlSettingsModule_ProvideModelExtractorFactory(XmlSettingsModule module) {
    this.module = module;
  }

  @Override
  public ModelExtractor get() {
    return provideModelExtractor(module);
  }

  public static XmlSettingsModule_ProvideModelExtractorFactory create(XmlSettingsModule module) {
    return new XmlSettingsModule_ProvideModelExtractorFactory(module);
  }

  public static ModelExtractor provideModelExtractor(XmlSettingsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideModelExtractor());
  }
}
