/*
 * Creates the objects the component does not receive from outside: a model extractor, a validator
 * chain, the Slp engine and the interactor. Every provider carries XmlSettingsScope, so within one
 * component each object is built once, and the interactor receives the same engine and validator
 * instances as any other consumer. The interactor provider is where everything meets: it takes all
 * bound instances plus the objects provided here and hands them to XmlSettingsInteractorImpl. It
 * passes them by position, so its argument order has to follow that constructor.
 */
package ru.bravania.sdk.xmlsettings

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpEngine
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProvider
import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractor
import ru.bravania.sdk.xmlsettings.data.extractor.ModelExtractorImpl
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParser
import ru.bravania.sdk.xmlsettings.data.validator.assertion.AssertionValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.BidirectionalValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.BooleanSetValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.DuplicateAssertionValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.NullValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.SetValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.UnsupportedValidator
import ru.bravania.sdk.xmlsettings.data.validator.assertion.ValueDuplicateValidator
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractorImpl
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsSlpEngineImpl

@Module
class XmlSettingsModule {

    @XmlSettingsScope
    @Provides fun provideModelExtractor(): ModelExtractor = ModelExtractorImpl()

    /**
     * Seven validators are registered on the builder in this fixed sequence, from
     * DuplicateAssertionValidator to UnsupportedValidator; a new validator goes into the chain at
     * the point where its addValidator call is placed.
     */
    @XmlSettingsScope
    @Provides fun provideAssertionValidator(): AssertionValidator = AssertionValidator.Builder()
            .addValidator(DuplicateAssertionValidator())
            .addValidator(NullValidator())
            .addValidator(ValueDuplicateValidator())
            .addValidator(BooleanSetValidator())
            .addValidator(BidirectionalValidator())
            .addValidator(SetValidator())
            .addValidator(UnsupportedValidator())
            .build()

    /**
     * Wraps the bound XmlSettingsSlpProvider and the shared Scheduler in XmlSettingsSlpEngineImpl;
     * because this provision is scoped, the interactor below gets that single engine instance.
     */
    @XmlSettingsScope
    @Provides fun provideCmdEngine(
            workerProvider: XmlSettingsSlpProvider,
            scheduler: Scheduler
    ): XmlSettingsSlpEngine {
        return XmlSettingsSlpEngineImpl(workerProvider, scheduler)
    }

    @XmlSettingsScope
    @Provides fun provideXmlSettingsInteractor(
            slnetClient: SlnetClient,
            slidClient: SlidClient,
            cacheStore: CacheStorage,
            fileDAO: XmlSettingsFileDAO,
            dirProvider: XmlSettingsDirProvider,
            streamProvider: XmlSettingsStreamProvider,
            xmlStringsParser: XmlStringsParser,
            xmlWidgetsParser: XmlWidgetsParser,
            xmlFormsParser: XmlFormsParser,
            jsonParser: JsonParser,
            modelExtractor: ModelExtractor,
            slpEngine: XmlSettingsSlpEngine,
            assertionValidator: AssertionValidator,
            scheduler: Scheduler
    ): XmlSettingsInteractor {
        // All fourteen dependencies are passed positionally, so two parameters of the same type
        // swapped here would still compile but be wired incorrectly.
        return XmlSettingsInteractorImpl(
                slnetClient,
                slidClient,
                cacheStore,
                fileDAO,
                dirProvider,
                streamProvider,
                xmlStringsParser,
                xmlWidgetsParser,
                xmlFormsParser,
                jsonParser,
                modelExtractor,
                slpEngine,
                assertionValidator,
                scheduler
        )
    }
}
