/*
 * Dagger component for the authentication feature. It takes the app component as a dependency and
 * adds AuthFeatureModule's scoped bindings. It exposes the UI scheduler, the view model factory
 * and a builder for each screen's component, so every screen builds its own graph on top of this
 * one. AuthFeatureActivity builds one in onCreate, and fragments reach it through the
 * authFeatureComponent extension.
 */
package ru.bravania.app.feature.auth

import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.auth.captcha.CaptchaViewComponent
import ru.bravania.app.feature.auth.config.ConfigureServerViewComponent
import ru.bravania.app.feature.auth.confirm.ConfirmViewComponent
import ru.bravania.app.feature.auth.login.LoginViewComponent
import ru.bravania.app.feature.auth.login.LoginWithOtpViewComponent
import ru.bravania.app.feature.auth.register.RegisterViewComponent
import ru.bravania.app.feature.auth.restore.RestoreConfirmViewComponent
import ru.bravania.app.feature.auth.restore.RestoreViewComponent
import ru.bravania.app.feature.auth.support.TechnicalSupportViewComponent
import ru.bravania.app.feature.auth.tfa.TfaConfirmViewComponent

@AuthFeatureScope
@Component(
    modules = [AuthFeatureModule::class],
    dependencies = [AppComponent::class]
)
interface AuthFeatureComponent {

    val uiScheduler: Scheduler

    val viewModelFactory: AuthFeatureViewModelFactory

    /**
     * Each of these returns a builder for a screen-level component, which gets the bindings above.
     */
    val loginViewComponent: LoginViewComponent.Builder

    val loginWithOtpViewComponent: LoginWithOtpViewComponent.Builder

    val registerViewComponent: RegisterViewComponent.Builder

    val confirmViewComponent: ConfirmViewComponent.Builder

    val captchaViewComponent: CaptchaViewComponent.Builder

    val configureServerViewComponent: ConfigureServerViewComponent.Builder

    val restoreViewComponent: RestoreViewComponent.Builder

    val restoreConfirmViewComponent: RestoreConfirmViewComponent.Builder

    val technicalSupportViewComponent: TechnicalSupportViewComponent.Builder

    val tfaConfirmViewComponent: TfaConfirmViewComponent.Builder

    /**
     * Dagger's generated builder throws IllegalStateException from build if appComponent was never
     * set.
     */
    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): AuthFeatureComponent

    }

}
