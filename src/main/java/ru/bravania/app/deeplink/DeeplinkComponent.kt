/*
 * Dagger component that builds DeeplinkViewModelFactory from a device id and feature type bound at
 * build time, with the rest of its dependencies supplied by AppComponent.
 */
package ru.bravania.app.deeplink

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.deeplink.model.FeatureType

@DeeplinkScope
@Component(
    dependencies = [
        AppComponent::class
    ]
)
interface DeeplinkComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        @BindsInstance
        fun featureType(featureType: FeatureType): Builder

        /**
         * Required, like both bound instances: Dagger's generated build() fails if any of them is
         * left unset.
         */
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): DeeplinkComponent
    }

    val viewModelFactory: DeeplinkViewModelFactory

}
