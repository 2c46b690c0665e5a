/*
 * Dagger subcomponent scoped to ViewScope that hands out the settings and theme view model
 * factories. Its builder takes a HuaweiHealthApp and an OverlayPermissionManager at build time,
 * and AppSettingsViewModelFactory receives them by injection.
 */
package ru.bravania.app.feature.appsettings.main

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.appsettings.theme.ThemeViewModelFactory

@ViewScope
@Subcomponent
interface AppSettingsViewComponent {

    val viewModelFactory: AppSettingsViewModelFactory

    val themeViewModelFactory: ThemeViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        fun build(): AppSettingsViewComponent

        @BindsInstance
        fun huaweiHealthApp(huaweiHealthApp: HuaweiHealthApp): Builder

        @BindsInstance
        fun overlayPermissionManager(overlayPermissionManager: OverlayPermissionManager): Builder
    }
}
