package ru.bravania.sdk

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.sdk.security.domain.exception.TooManyAttemptsException
import ru.bravania.sdk.security.domain.exception.UnlockFailedException
import ru.bravania.sdk.security.domain.model.LockInputPin
import ru.bravania.sdk.security.domain.model.SecurityInputLockable

/**
 * The app lock as the lock screens drive it, with the start's SecurityConfig (3 tries, 30 s): the
 * third wrong PIN locks the app out, and then even the right PIN is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @Test
    fun thirdWrongPinLocksOutEvenTheRightOne() {
        RuntimeEnvironment.getApplication()
        val security = SdkManager.sdkComponent.securityInteractor.value
        // The start's auth event resets the lock state on the security thread: let it run first.
        SdkManager.sdkComponent.authInteractor.value.state.blockingFirst()
        Completable.complete().subscribeOn(SECURITY_SCHEDULER).blockingAwait()
        security.save(SecurityInputLockable(LockInputPin("1234"), useFingerprint = false)).blockingAwait()
        security.lock().blockingAwait()

        fun unlock(pin: String) = security.unlock(LockInputPin(pin)).test().awaitDone(10, TimeUnit.SECONDS)
        unlock("0000").assertError(UnlockFailedException::class.java)
        unlock("1111").assertError(UnlockFailedException::class.java)
        unlock("2222").assertError(TooManyAttemptsException(30))
        unlock("1234").assertError(TooManyAttemptsException::class.java)
    }
}
