/*
 * Dagger view-scoped subcomponent exposing the MapboxUrlsProvider, from which the map fragment
 * reads style and tile URLs.
 */
package ru.bravania.app.feature.device.map.mapbox

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope
import ru.bravania.app.mapbox.MapboxUrlsProvider

@Subcomponent
@ViewScope
interface MapboxViewComponent {

	val mapboxUrlsProvider: MapboxUrlsProvider

	@Subcomponent.Builder
	interface Builder {
		fun build(): MapboxViewComponent
	}
}
