/*
 * Dagger graph for sharing: a SharingRepository supplied by the caller feeds SharingSdkModule,
 * which yields the scoped SharingInteractor exposed here.
 */
package ru.bravania.sdk.sharing

import dagger.BindsInstance
import dagger.Component

import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.SharingRepository

@SharingSdkScope
@Component(modules = [SharingSdkModule::class])
internal interface SharingSdkComponent {

    val sharingInteractor: SharingInteractor

    @Component.Builder
    interface Builder {

        fun build(): SharingSdkComponent

        /**
         * Must be called before build(), since Dagger's generated build() fails when this instance
         * is unset.
         */
        @BindsInstance
        fun repository(repository: SharingRepository): Builder
    }
}
