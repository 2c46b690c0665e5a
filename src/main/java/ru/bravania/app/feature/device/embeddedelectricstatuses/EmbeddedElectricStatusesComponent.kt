/*
 * A view-scoped Dagger subcomponent that the fragment builds through the device feature component,
 * only to get the electric statuses view-model factory.
 */
package ru.bravania.app.feature.device.embeddedelectricstatuses

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

/** Cабкомпонент [DeviceFeatureComponent], отвечающий за предоставление зависимостей для [EmbeddedElectricStatusesFragment]. */
@ViewScope
@Subcomponent
interface EmbeddedElectricStatusesComponent {
	val viewModelFactory: EmbeddedElectricStatusesViewModelFactory

	@Subcomponent.Builder
	interface Builder {
		fun build(): EmbeddedElectricStatusesComponent
	}
}
