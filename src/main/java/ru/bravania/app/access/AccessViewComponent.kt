/*
 * A Dagger subcomponent in ViewScope that exposes the access view model factory, built with
 * AccessViewModule.
 */
package ru.bravania.app.access

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent(modules = [AccessViewModule::class])
interface AccessViewComponent {

	val viewModelFactory: AccessViewModelFactory

	@Subcomponent.Builder
	interface Builder {
		fun build(): AccessViewComponent
	}
}
