/*
 * Declares the Dagger component that assembles the xml settings feature. The builder binds each
 * outside collaborator as an instance: providers, network clients, cache, DAO, parsers and
 * scheduler. XmlSettingsModule then combines these with the objects it creates itself into one
 * XmlSettingsInteractor. Every setter must be called before build(), because none of the bound
 * types is nullable and Dagger's generated builder refuses to build with a missing instance.
 */
package ru.bravania.sdk.xmlsettings

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.lib.slid.SlidClient
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.xmlsettings.data.XmlSettingsDirProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsFileDAO
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpProvider
import ru.bravania.sdk.xmlsettings.data.XmlSettingsStreamProvider
import ru.bravania.sdk.xmlsettings.data.parser.json.JsonParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlFormsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlStringsParser
import ru.bravania.sdk.xmlsettings.data.parser.xml.XmlWidgetsParser
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor

/**
 * Scoped provisions in XmlSettingsModule are created once per built component and shared by
 * everything injected from it.
 */
@XmlSettingsScope
@Component(modules = [XmlSettingsModule::class])
interface XmlSettingsComponent {

    /**
     * @return Интерактор, через который осуществляется работа с Xml настройками
     * */
    fun getXmlSettingsInteractor(): XmlSettingsInteractor

    @Component.Builder
    interface Builder {

        @BindsInstance fun streamProvider(streamProvider: XmlSettingsStreamProvider): Builder
        @BindsInstance fun slnetClient(slnetClient: SlnetClient): Builder
        @BindsInstance fun slidClient(slidClient: SlidClient): Builder
        @BindsInstance fun cacheStorage(cacheStorage: CacheStorage): Builder
        @BindsInstance fun dirProvider(dirProvider: XmlSettingsDirProvider): Builder
        @BindsInstance fun fileDAO(fileDAO: XmlSettingsFileDAO): Builder
        /**
         * The method is named workerProvider but binds an XmlSettingsSlpProvider; the module
         * receives it under that same name when it builds the engine.
         */
        @BindsInstance fun workerProvider(slpProvider: XmlSettingsSlpProvider): Builder

        @BindsInstance fun xmlFormsParser(xmlFormsParser: XmlFormsParser): Builder
        @BindsInstance fun xmlWidgetsParser(xmlWidgetsParser: XmlWidgetsParser): Builder
        @BindsInstance fun xmlStringsParser(xmlStringsParser: XmlStringsParser): Builder
        @BindsInstance fun jsonParser(jsonParser: JsonParser): Builder

        /**
         * This is the only Scheduler binding and it has no qualifier, so the engine and the
         * interactor receive the same scheduler.
         */
        @BindsInstance fun scheduler(scheduler: Scheduler): Builder

        fun build(): XmlSettingsComponent
    }
}
