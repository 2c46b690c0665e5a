package ru.bravania.sdk

import android.os.Looper
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        security.save(SecurityInputLockable(LockInputPin("1234"), useFingerprint = false)).blockingAwait()
        // The start's own main-thread work (session and lock listeners) runs before the lock.
        shadowOf(Looper.getMainLooper()).idle()
        security.lock().blockingAwait()

        fun unlock(pin: String) = security.unlock(LockInputPin(pin)).test().awaitDone(10, TimeUnit.SECONDS)
        unlock("0000").assertError(UnlockFailedException::class.java)
        unlock("1111").assertError(UnlockFailedException::class.java)
        unlock("2222").assertError(TooManyAttemptsException(30))
        unlock("1234").assertError(TooManyAttemptsException::class.java)
    }
}
