/*
 * This Dagger subcomponent creates the beacon phone presenter, and its builder takes no inputs
 * before build.
 */
package ru.gardavex.wizard.steps.beacon

import dagger.Subcomponent

@Subcomponent
interface BeaconPhoneViewComponent {
    fun buildPresenter(): BeaconPhonePresenter

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconPhoneViewComponent
    }
}
