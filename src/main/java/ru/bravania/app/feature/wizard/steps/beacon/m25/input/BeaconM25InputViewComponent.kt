/*
 * Dagger subcomponent at view scope whose builder takes no inputs and which exposes only the M25
 * input view-model factory.
 */
package ru.bravania.app.feature.wizard.steps.beacon.m25.input

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface BeaconM25InputViewComponent {
    fun getViewModelFactory(): BeaconM25InputViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): BeaconM25InputViewComponent
    }
}
