/*
 * Dagger subcomponent in ViewScope. Its builder takes no arguments, so the view model factory is
 * built entirely from the parent graph.
 */
package ru.bravania.app.feature.device

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface ParkingPayIndicationViewComponent {

	fun getViewModelFactory(): ParkingPayIndicationViewModelFactory

	@Subcomponent.Builder
	interface Builder {
		fun build(): ParkingPayIndicationViewComponent
	}
}
