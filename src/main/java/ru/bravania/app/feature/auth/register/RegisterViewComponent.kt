/*
 * Dagger subcomponent, scoped to ViewScope and made through its Builder, that supplies the
 * register screen's view model factory.
 */
package ru.bravania.app.feature.auth.register

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface RegisterViewComponent {

  fun getViewModelFactory(): RegisterViewModelFactory


  @Subcomponent.Builder
  interface Builder {
    fun build(): RegisterViewComponent
  }

}
