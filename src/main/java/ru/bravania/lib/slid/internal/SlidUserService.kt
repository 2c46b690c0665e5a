/*
 * Declares Retrofit endpoints for the current user's account: password checks and changes, profile
 * reads, profile updates, avatar upload, the auth-disable code and account removal. Most of the
 * update calls post to the same apiV3/user/update path and differ only in the fields they send.
 * They use form fields, a field map, a multipart body or a converter-serialized User.
 */
package ru.bravania.lib.slid.internal

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.bravania.lib.slid.api.SlidService
import ru.bravania.lib.slid.exception.SlidDemoException
import ru.bravania.lib.slid.model.None
import ru.bravania.lib.slid.model.user.RemoveAccountResponse
import ru.bravania.lib.slid.model.user.User
import ru.bravania.lib.slid.model.user.UserResponse

interface SlidUserService : SlidService {

    @FormUrlEncoded
    @POST("apiV3/user/checkPassword")
    fun checkPassword(@Field("pass") password: String): Single<None>

    /**
     * Identifies the user by token and sends both the current and the new password, unlike the
     * deprecated changePass, which sends a user id and the new password to the update path.
     */
    @FormUrlEncoded
    @POST("apiV3/user/setPassword")
    fun changePassword(
        @Field("token") userToken: String,
        @Field("currentPassword") currentPassword: String,
        @Field("newPassword") newPassword: String
    ): Single<UserResponse>

    @Deprecated(
        "Use changePassword instead of",
        ReplaceWith("changePassword(userToken, currentPassword, newPassword)")
    )
    @FormUrlEncoded
    @POST("apiV3/user/update")
    @Throws(SlidDemoException::class)
    fun changePass(
        @Field("userId") userId: Long,
        @Field("pass") newPass: String
    ): Single<UserResponse>

    /**
     * Sends the new auth_contact_id together with an authDisableCode field; sendAuthDisableCode
     * below is the call that takes only the user id.
     */
    @FormUrlEncoded
    @POST("apiV3/user/update")
    fun sendAuthContactId(@Field("userId") userId: Long,
                          @Field("auth_contact_id") authContactId: String,
                          @Field("authDisableCode") authDisableCode: String): Single<UserResponse>

    @FormUrlEncoded
    @POST("apiV3/user/update")
    fun updateName(@Field("userId") userId: Long,
                   @Field("first_name") firstName: String,
                   @Field("middle_name") middleName: String,
                   @Field("last_name") lastName: String,
                   @Field("company_name") company: String): Single<UserResponse>

    /**
     * Sends each map entry as its own form field, so callers choose which user fields the update
     * carries.
     */
    @FormUrlEncoded
    @POST("apiV3/user/update")
    @Throws(SlidDemoException::class)
    fun update(@FieldMap userFields: Map<String, Any?>): Single<UserResponse>

    /**
     * Sends userId as a RequestBody part named userId, while the file part supplies its own part
     * name and content.
     */
    @Multipart
    @POST("apiV3/user/update")
    fun uploadAvatar(@Part("userId") userId: RequestBody,
                     @Part fileBody: MultipartBody.Part): Single<UserResponse>

    @FormUrlEncoded
    @POST("apiV3/user/sendAuthDisableCode")
    fun sendAuthDisableCode(@Field("userId") userId: Long): Single<None>

    @GET("apiV3/user/profile")
    fun profile(@Query("userId") userId: Long): Single<UserResponse>

    /**
     * Retrofit leaves out the expand[] parameter when the list is null and repeats it once per
     * element otherwise.
     */
    @GET("apiV3/user/profile")
    fun profileWithExpand(@Query("userId") userId: Long,
                          @Query("expand[]") expand: List<String>? = null): Single<UserResponse>

    /**
     * Has no FormUrlEncoded annotation, because the whole User goes in the body through the
     * Retrofit converter in use; it overloads the field-map update.
     */
    @POST("apiV3/user/update")
    @Throws(SlidDemoException::class)
    fun update(@Body user: User): Single<UserResponse>

    /**
     * Takes no user id or token argument, unlike the other calls here.
     */
    @DELETE("apiV3/user")
    fun removeAccount(): Single<RemoveAccountResponse>
}
