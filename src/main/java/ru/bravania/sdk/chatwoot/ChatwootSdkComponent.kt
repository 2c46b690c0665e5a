/*
 * Dagger component that installs ChatwootSdkModule under ChatwootSdkScope; its builder takes no
 * inputs.
 */
package ru.bravania.sdk.chatwoot

import dagger.Component

@Component(modules = [ChatwootSdkModule::class])
@ChatwootSdkScope
interface ChatwootSdkComponent {

    @Component.Builder
    interface Builder {
        fun build(): ChatwootSdkComponent
    }
}
