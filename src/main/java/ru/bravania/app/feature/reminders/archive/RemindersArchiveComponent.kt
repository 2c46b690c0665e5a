/*
 * View-scoped Dagger subcomponent that exposes the archive view model factory and is created
 * through its nested Builder.
 */
package ru.bravania.app.feature.reminders.archive

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface RemindersArchiveComponent {

	fun getViewModelFactory(): RemindersArchiveViewModelFactory

	@Subcomponent.Builder
	interface Builder {
		fun build(): RemindersArchiveComponent
	}
}
