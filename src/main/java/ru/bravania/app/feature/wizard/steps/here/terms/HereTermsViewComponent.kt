/*
 * Dagger subcomponent in view scope that exposes the terms screen's view model factory and needs
 * no arguments to build.
 */
package ru.bravania.app.feature.wizard.steps.here.terms

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface HereTermsViewComponent {

    fun getViewModelFactory(): HereTermsViewModelFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): HereTermsViewComponent
    }
}
