/*
 * Dagger subcomponent under ViewScope; each build() call yields a new component exposing the
 * contacts ViewModel factory.
 */
package ru.bravania.app.feature.profile.contacts

import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface ContactsComponent {
  val viewModelFactory: ContactsViewModelFactory

  @Subcomponent.Builder
  interface Builder {
    fun build(): ContactsComponent
  }
}
