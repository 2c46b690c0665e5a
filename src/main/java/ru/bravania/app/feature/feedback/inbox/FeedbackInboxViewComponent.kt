/*
 * Dagger subcomponent in view scope that supplies the inbox view model factory. The fragment
 * builds a fresh instance through Builder.
 */
package ru.bravania.app.feature.feedback.inbox

import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@Subcomponent
@ViewScope
interface FeedbackInboxViewComponent {

  fun getViewModelFactory(): FeedbackInboxViewModelFactory

  @Subcomponent.Builder
  interface Builder {
    fun build(): FeedbackInboxViewComponent
  }
}
