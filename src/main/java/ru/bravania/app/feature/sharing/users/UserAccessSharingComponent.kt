/*
 * Dagger subcomponent in ViewScope that exposes a view model factory. Its builder needs a string
 * array before build.
 */
package ru.bravania.app.feature.sharing.users

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface UserAccessSharingComponent {

	val viewModelFactory: UserAccessSharingViewModelFactory

	@Subcomponent.Builder
	interface Builder {

		/**
		 * Puts the given array into the graph for injection.
		 */
		@BindsInstance
		fun items(items: Array<String>): Builder

		fun build(): UserAccessSharingComponent
	}
}
