package ru.bravania.stubpush

// Stand-in for Firebase Cloud Messaging's token service (com.google.firebase.messaging.FirebaseMessaging):
// the real one needs a Firebase app and Google Play services (absent under Robolectric), so
// getToken never answers. This one hands out the token of this app install, a random id made on
// first request and kept until deleteToken, as FCM does; the app's own code then delivers it to
// its server. Only the members the app calls (ru.bravania.pushkit.firebase.data.FirebasePushKit)
// are here. Registered by @Config(shadows = [ShadowFirebaseMessaging::class]).

import com.google.android.datatransport.TransportFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import java.util.concurrent.Executor
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    /** Does none of the real constructor's work (a Firebase app, Play services): nothing of it is used. */
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    @Implementation
    fun __constructor__(
        app: FirebaseApp?, iid: FirebaseInstanceIdInternal?, transport: Provider<TransportFactory>?, subscriber: Subscriber?,
        @ClassName("com.google.firebase.messaging.Metadata") metadata: Any?,
        @ClassName("com.google.firebase.messaging.GmsRpc") rpc: Any?,
        taskExecutor: Executor?, initExecutor: Executor?, fileIoExecutor: Executor?,
    ) = Unit

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token ?: UUID.randomUUID().toString().also { token = it })

    @Implementation
    fun deleteToken(): Task<Void> {
        token = null
        return Tasks.forResult(null)
    }

    companion object {
        /**
         * The token of this install; null until FCM is first asked. Not @JvmStatic: a static getToken()
         * beside the shadow's own, with the same parameters, could be the one Robolectric picks.
         */
        var token: String? = null
            private set

        private val messaging: FirebaseMessaging by lazy {
            val constructor = FirebaseMessaging::class.java.declaredConstructors.first { it.parameterCount == 9 }.apply { isAccessible = true }
            constructor.newInstance(*arrayOfNulls(9)) as FirebaseMessaging
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = messaging

        @JvmStatic
        @Resetter
        fun reset() {
            token = null
        }
    }
}
