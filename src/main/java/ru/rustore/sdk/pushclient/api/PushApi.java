/*
 * Declares the push client operations. register, unregister and fetchState take a Kotlin
 * Continuation and return Object, the usual Java view of a suspend function, meaning either the
 * result or a suspension marker.
 */
package ru.rustore.sdk.pushclient.api;

import com.vk.push.common.clientid.ClientId;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.rustore.sdk.pushclient.model.RegistrationData;

public interface PushApi {

    Object register(String deviceId, ClientId clientId,
            Continuation<? super Result<RegistrationData>> continuation);

    Object unregister(String deviceId, Continuation<? super Result<Unit>> continuation);

    /**
     * processPayload and applyConfig take no Continuation, so from Java they are ordinary calls.
     */
    Object processPayload(String messageId, PayloadCallback callback);

    Object fetchState(Continuation<? super RegistrationData> continuation);

    Object applyConfig(PushConfig config);
}
