/*
 * Wraps a spotlight interactor, forwarding every interactor call to it, and also acts as an
 * authentication listener. After each sign-in while demo mode is on, it calls reset on the
 * delegate for every spotlight screen.
 */
package ru.bravania.sdk.spotlight.data

import io.reactivex.Completable
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.gardavex.sdk.spotlight.domain.model.SpotlightScreens
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.sdk.common.auth.AuthListener

private const val ID_RESET = 1

/**
 * Class to track authentication
 */
class SpotlightInteractorDemoAware(
  private val delegate: SpotlightInteractor,
  private val isDemoEnabled: () -> Boolean
) : SpotlightInteractor by delegate, AuthListener {
  private val disposables = Disposables()

  /**
   * Sign-out leaves spotlight state untouched.
   */
  override fun onUnauthenticated() { }

  override fun onAuthenticated() {
    if (isDemoEnabled()) {
      // All per-screen resets run in parallel as one merged Completable, whose subscription is
      // kept in disposables under ID_RESET.
      disposables.add(ID_RESET, Completable.merge(SpotlightScreens.values().map { delegate.reset(it) }).subscribe())
    }
  }
}
