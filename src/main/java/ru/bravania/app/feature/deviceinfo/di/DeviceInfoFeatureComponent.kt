/*
 * Dagger component for one device's info feature, annotated with DeviceInfoFeatureScope so that
 * scoped bindings exist once per component instance. It depends on AppComponent for app-wide
 * objects and binds the device id as a Long, which subcomponents created from the exposed builders
 * can inject. Both appComponent and deviceId must be set on the builder before build(), or Dagger
 * fails at build time.
 */
package ru.bravania.app.feature.deviceinfo.di

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.deviceinfo.DeviceInfoComponent
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerComponent
import ru.bravania.app.feature.deviceinfo.changeowner.ChangeOwnerOptionsComponent
import ru.bravania.app.feature.deviceinfo.devicecodes.DeviceCodesComponent
import ru.bravania.app.feature.deviceinfo.transfer.DeviceTransferComponent

@DeviceInfoFeatureScope
@Component(
    modules = [DeviceInfoFeatureModule::class],
    dependencies = [AppComponent::class],
)
interface DeviceInfoFeatureComponent {

    val deviceInfoComponent: DeviceInfoComponent.Builder

    val deviceTransferComponent: DeviceTransferComponent.Builder

    val changeOwnerComponent: ChangeOwnerComponent.Builder

    val changeOwnerOptionsComponent: ChangeOwnerOptionsComponent.Builder

    fun getDeviceCodesComponent(): DeviceCodesComponent.Builder

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        @BindsInstance
        fun deviceId(deviceId: Long): Builder

        fun build(): DeviceInfoFeatureComponent
    }
}
