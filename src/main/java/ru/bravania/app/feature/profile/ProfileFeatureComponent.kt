/*
 * Declares the Dagger graph for the profile feature; the activity builds it once per onCreate.
 * Bindings marked ProfileFeatureScope live as long as one instance of it. It depends on
 * AppComponent, so only what that component exposes can be injected here. It also binds the
 * requested destination as an instance. It exposes a scheduler, the view model factory and
 * builders that each profile screen uses to create its own component.
 */
package ru.bravania.app.feature.profile

import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import ru.bravania.app.AppComponent
import ru.bravania.app.feature.profile.account.AccountComponent
import ru.bravania.app.feature.profile.account.editprofile.EditProfileComponent
import ru.bravania.app.feature.profile.account.removeaccount.RemoveAccountComponent
import ru.bravania.app.feature.profile.confirm.ConfirmationViewComponent
import ru.bravania.app.feature.profile.contacts.AddEmailComponent
import ru.bravania.app.feature.profile.contacts.AddPhoneViewComponent
import ru.bravania.app.feature.profile.contacts.ContactsComponent
import ru.bravania.app.feature.profile.password.ChangePasswordComponent
import ru.bravania.app.feature.profile.sessions.ActiveSessionComponent
import ru.bravania.app.feature.profile.sessions.ActiveSessionsComponent
import ru.bravania.app.feature.profile.twofactor.TwoFactorAuthComponent
import ru.bravania.app.navigation.FeatureDestination

@ProfileFeatureScope
@Component(modules = [ProfileFeatureModule::class], dependencies = [AppComponent::class])
interface ProfileFeatureComponent {

    val uiScheduler: Scheduler

    // ViewModel Factory

    val viewModelFactory: ProfileFeatureViewModelFactory

    // Components

    val accountComponent: AccountComponent.Builder

    val contactsComponent: ContactsComponent.Builder

    val twoFactorAuthComponent: TwoFactorAuthComponent.Builder

    val confirmationViewComponent: ConfirmationViewComponent.Builder

    val activeSessionsComponent: ActiveSessionsComponent.Builder

    val activeSessionComponent: ActiveSessionComponent.Builder

    val changePasswordComponent: ChangePasswordComponent.Builder

    val addPhoneViewComponent: AddPhoneViewComponent.Builder

    val addEmailComponent: AddEmailComponent.Builder

    val editProfileComponent: EditProfileComponent.Builder

    val removeAccountComponent: RemoveAccountComponent.Builder

    // Component Builder

    @Component.Builder
    interface Builder {

        /**
         * BindsInstance makes the given destination injectable in this graph; the activity passes
         * Root when the intent has none.
         */
        @BindsInstance
        fun destination(destination: FeatureDestination.Profile): Builder

        /**
         * Dagger's generated build() throws IllegalStateException if this dependency or the bound
         * destination was not set.
         */
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ProfileFeatureComponent
    }
}
