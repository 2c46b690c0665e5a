/*
 * Dagger subcomponent in ViewScope that hands the fragment its view model factory.
 */
package ru.bravania.app.feature.wizard.steps.vision.linktype

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface VisionLinkTypeViewComponent {

  @Subcomponent.Builder
  interface Builder {
    fun build(): VisionLinkTypeViewComponent
  }

  val viewModelFactory: VisionLinkTypeViewModelFactory
}
