/*
 * Dagger subcomponent for the captcha view. Its builder binds the given Credentials and Captcha
 * into the graph, and the built component supplies the view model factory.
 */
package ru.bravania.app.feature.auth.captcha

import dagger.BindsInstance
import dagger.Subcomponent

import ru.bravania.app.feature.ViewScope

@ViewScope
@Subcomponent
interface CaptchaViewComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance fun credentials(credentials: Credentials): Builder

        @BindsInstance fun captcha(captcha: Captcha): Builder

        fun build(): CaptchaViewComponent
    }

    fun getViewModelFactory(): CaptchaViewModelFactory
}
