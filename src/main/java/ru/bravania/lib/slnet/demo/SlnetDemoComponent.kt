/*
 * Dagger component for demo mode. The builder takes time, locale, user id storage, data reader and
 * the demo switch as bound instances, and SlnetDemoModule adds the Gson, data holder and service
 * provider bindings. Bindings marked @SlnetScope are created once per component instance.
 */
package ru.bravania.lib.slnet.demo

import dagger.BindsInstance
import dagger.Component

import ru.bravania.lib.slnet.SlnetScope
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.slnet.demo.data.SlnetDataReader
import ru.bravania.lib.slnet.internal.SlnetServiceProvider
import ru.bravania.lib.std.locale.android.LocaleManager
import ru.bravania.lib.time.TimeProvider

@SlnetScope
@Component(
    modules = [SlnetDemoModule::class]
)
interface SlnetDemoComponent {
    val slnetServiceProvider: SlnetServiceProvider

    /**
     * Each setter must be called before build(), which Dagger makes fail on any unset instance.
     */
    @Component.Builder
    interface Builder {
        fun build(): SlnetDemoComponent

        @BindsInstance
        fun timeProvider(timeProvider: TimeProvider): Builder

        @BindsInstance
        fun localeManager(localeManager: LocaleManager): Builder

        @BindsInstance
        fun userIdStorage(userIdStorage: UserIdStorage): Builder

        @BindsInstance
        fun reader(reader: SlnetDataReader): Builder

        @BindsInstance
        fun provider(demoProvider: DemoProvider): Builder
    }
}
