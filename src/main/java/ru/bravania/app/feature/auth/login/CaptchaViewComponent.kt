/*
 * Dagger subcomponent in the view scope whose builder takes a Captcha and Credentials as bound
 * instances and which exposes the CaptchaViewModelFactory injected with them. Dagger's builder
 * requires both instances to be set before build().
 */
package ru.bravania.app.feature.auth.login

import dagger.BindsInstance
import dagger.Subcomponent
import ru.bravania.app.feature.ViewScope
import ru.bravania.app.feature.auth.captcha.Captcha

/**
 * Creates [CaptchaViewComponent] based on [ViewScope].
 */
@ViewScope
@Subcomponent
interface CaptchaViewComponent {

    fun getViewModelFactory(): CaptchaViewModelFactory

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun captcha(captcha: Captcha): Builder

        @BindsInstance
        fun credentials(credentials: Credentials): Builder

        fun build(): CaptchaViewComponent
    }
}
