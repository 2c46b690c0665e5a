package ru.bravania.lib.slid.demo

import dagger.BindsInstance
import dagger.Component
import ru.bravania.lib.slid.SlidScope
import ru.bravania.lib.slid.demo.data.SlidDataReader
import ru.bravania.lib.slid.internal.SlidServiceProvider

/**
 * Компонент демо-режима
 * */
@SlidScope
@Component(modules = [SlidDemoModule::class])
interface SlidDemoComponent {

    //region data providers
    val slidServiceProvider: SlidServiceProvider
    //endregion

    /**
     * Билдер Dagger для компонента демо-режима
     * */
    @Component.Builder
    interface Builder {

        /**
         * Читатель демо-данных
         * */
        @BindsInstance
        fun reader(reader: SlidDataReader): Builder

        /**
         * Провайдер фичи демо-режима
         * */
        @BindsInstance
        fun provider(demoProvider: DemoProvider): Builder

        /**
         * Создание компонента
         * */
        fun build(): SlidDemoComponent
    }
}
