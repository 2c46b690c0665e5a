/*
 * Dagger component for the sharing feature. It takes the app component and a device id at build
 * time, exposes a view-model factory, and hands out builders for the subcomponents of each sharing
 * screen, which inherit its bindings.
 */
package ru.bravania.app.feature.sharing.di

import dagger.BindsInstance
import dagger.Component
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.sharing.SharingFeatureViewModelFactory
import ru.bravania.app.feature.sharing.accesscontrol.AccessControlComponent
import ru.bravania.app.feature.sharing.fsp.FspAccessSharedComponent
import ru.bravania.app.feature.sharing.fsp.FspAccessSharingComponent
import ru.bravania.app.feature.sharing.installers.InstallerAccessSharingComponent
import ru.bravania.app.feature.sharing.trunk.alreadyshared.TrunkAlreadySharedComponent
import ru.bravania.app.feature.sharing.trunk.instruction.TrunkInstructionComponent
import ru.bravania.app.feature.sharing.trunk.sharing.TrunkSharingComponent
import ru.bravania.app.feature.sharing.trunk.timeselection.TrunkTimeSelectionComponent
import ru.bravania.app.feature.sharing.users.UserAccessSharingComponent

/**
 * Bindings marked SharingFeatureScope, such as the navigator, are created once per instance of
 * this component.
 */
@SharingFeatureScope
@Component(
  modules = [SharingFeatureModule::class],
  dependencies = [AppComponent::class]
)
interface SharingFeatureComponent {

  fun getViewModelFactory(): SharingFeatureViewModelFactory

  val fspAccessSharingComponent: FspAccessSharingComponent.Builder

  val fspAccessSharedComponent: FspAccessSharedComponent.Builder

  val installersAccessSharingComponent: InstallerAccessSharingComponent.Builder

  val userAccessSharingComponent: UserAccessSharingComponent.Builder

  fun getTrunkInstructionComponent(): TrunkInstructionComponent.Builder

  val trunkAlreadySharedComponent: TrunkAlreadySharedComponent.Builder

  val trunkTimeSelectionSelectionComponent: TrunkTimeSelectionComponent.Builder

  fun getTrunkSharingComponent(): TrunkSharingComponent.Builder

  val accessControlComponent: AccessControlComponent.Builder

  @Component.Builder
  interface Builder {

    fun appComponent(appComponent: AppComponent): Builder

    /**
     * Binds the raw Long into the graph, so any plain Long injection in this component or its
     * subcomponents resolves to this device id.
     */
    @BindsInstance
    fun deviceId(deviceId: Long): Builder

    /**
     * Both appComponent and deviceId must be set first; Dagger's generated builder throws if
     * either is missing.
     */
    fun build(): SharingFeatureComponent
  }
}
