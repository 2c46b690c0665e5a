/*
 * Dagger subcomponent at view scope that yields the active-session view model factory. Callers
 * pass the session to the builder before build(), which makes it injectable into that factory.
 */
package ru.bravania.app.feature.profile.sessions

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

@Subcomponent
@ViewScope
interface ActiveSessionComponent {

  fun getViewModelFactory(): ActiveSessionViewModelFactory

  @Subcomponent.Builder
  interface Builder {

    fun build(): ActiveSessionComponent

    @BindsInstance fun session(session: ItemActiveSessionImpl): Builder
  }
}
