/*
 * Declares Retrofit form-encoded POST endpoints that manage a user's contacts. They add a contact,
 * confirm it with a code, verify it, and delete it either directly or by sending and then
 * confirming a delete code. A separate apiV5 flow keyed by a session id sends a code, reports the
 * confirmation state and validates the code. Each call returns a Single, and calls with no payload
 * use None.
 */
package ru.bravania.lib.slid.internal

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.bravania.lib.slid.api.SlidService
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.confirm.ConfirmationStateResponse
import ru.bravania.lib.slid.model.contact.ContactResponse
import ru.bravania.lib.slid.model.contact.ContactType

interface SlidContactService : SlidService {

    @FormUrlEncoded
    @POST("apiV3/contact/add")
    fun addContact(@Field("userId") userId: Long,
                   @Field("type") type: ContactType,
                   @Field("value") value: String): Single<ContactResponse>

    @FormUrlEncoded
    @POST("apiV3/contact/confirm")
    fun confirmContact(@Field("id") contactId: Long,
                       @Field("code") code: String): Single<None>

    /**
     * Sends the contact id in a field named id, while verifyContactV5 posts to the apiV5 path and
     * sends it as contactId.
     */
    @FormUrlEncoded
    @POST("apiV3/contact/verify")
    fun verifyContact(@Field("userId") userId: Long,
                      @Field("id") contactId: Long): Single<None>

    @FormUrlEncoded
    @POST("apiV5/contact/verify")
    fun verifyContactV5(@Field("userId") userId: Long,
                        @Field("contactId") contactId: Long): Single<None>

    @FormUrlEncoded
    @POST("apiV3/contact/sendDeleteCode")
    fun sendDeleteCode(@Field("userId") userId: Long,
                       @Field("contactId") contactId: Long): Single<None>

    /**
     * Carries the user id, the contact id and the code together, unlike confirmContact, which
     * sends only the contact id and the code.
     */
    @FormUrlEncoded
    @POST("apiV3/contact/confirmDelete")
    fun confirmContactDelete(@Field("userId") userId: Long,
                             @Field("contactId") contactId: Long,
                             @Field("code") code: String): Single<None>

    @FormUrlEncoded
    @POST("apiV3/contact/delete")
    fun deleteContact(@Field("userId") userId: Long,
                      @Field("contactId") contactId: Long): Single<None>

    /**
     * Retrofit adds one supportedTransports[] field per list element, so an empty list sends only
     * the session id.
     */
    @FormUrlEncoded
    @POST("apiV5/contact/verify/sendCode")
    fun sendConfirmationCode(@Field("sessionId") sessionId: String,
                             @Field("supportedTransports[]") supportedTransports: List<String>): Single<None>

    /**
     * Uses the same session id that sendConfirmationCode and validateConfirmationCode take, so all
     * three calls act on one verification session.
     */
    @FormUrlEncoded
    @POST("apiV5/contact/verify/status")
    fun getConfirmationState(@Field("sessionId") sessionId: String): Single<ConfirmationStateResponse>

    @FormUrlEncoded
    @POST("apiV5/contact/verify/validateCode")
    fun validateConfirmationCode(@Field("sessionId") sessionId: String,
                                 @Field("code") code: String): Single<None>
}
