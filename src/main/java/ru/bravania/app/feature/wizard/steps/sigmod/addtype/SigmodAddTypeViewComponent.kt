/*
 * Dagger subcomponent under ViewScope that exposes the add-type view model factory; the fragment
 * builds it with no arguments.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.addtype

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface SigmodAddTypeViewComponent {

  @Subcomponent.Builder
  interface Builder {
    fun build(): SigmodAddTypeViewComponent
  }

  val viewModelFactory: SigmodAddTypeViewModelFactory

}
