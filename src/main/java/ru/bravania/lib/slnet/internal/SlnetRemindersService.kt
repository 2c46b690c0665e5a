/*
 * Retrofit declarations for a device's reminders: creating them, listing current and archived
 * ones, reading one, archiving, marking read and deleting, plus an unread flag. Each reminder is
 * addressed by its string id under the numeric device id.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.reminders.CreateReminderRequest
import ru.bravania.lib.slnet.model.reminders.GetArchivedRemindersResponse
import ru.bravania.lib.slnet.model.reminders.GetReminderResponse
import ru.bravania.lib.slnet.model.reminders.GetRemindersRequest
import ru.bravania.lib.slnet.model.reminders.GetRemindersResponse
import ru.bravania.lib.slnet.model.reminders.UnreadRemindersResponse

interface SlnetRemindersService : SlnetService {

    /**
     * Creation is answered with the same response type as getReminder.
     */
    @POST("v1/device/{id}/reminders/create")
    fun createReminder(
        @Path("id") deviceId: Long,
        @Body body: CreateReminderRequest
    ): Single<GetReminderResponse>

    /**
     * Archived reminders are fetched by POST so that the GetRemindersRequest body can be sent.
     * Current ones come from the plain GET in getAllReminders, which has no body.
     */
    @POST("v1/device/{id}/reminders/archived")
    fun getArchivedReminders(
        @Path("id") deviceId: Long,
        @Body body: GetRemindersRequest,
    ): Single<GetArchivedRemindersResponse>

    /**
     * Archive, mark-as-read and delete are all POSTs to action paths rather than PUT or DELETE.
     * They return Completable, so only success or failure reaches the caller.
     */
    @POST("v1/device/{id}/reminders/{reminderId}/archive")
    fun archiveReminder(
        @Path("id") deviceId: Long,
        @Path("reminderId") reminderId: String
    ): Completable

    @GET("v1/device/{id}/reminders/has_unread_reminders")
    fun hasUnreadReminders(
        @Path("id") deviceId: Long
    ): Single<UnreadRemindersResponse>

    @POST("v1/device/{id}/reminders/{reminderId}/mark_as_read")
    fun markAsRead(
        @Path("id") deviceId: Long,
        @Path("reminderId") reminderId: String
    ): Completable

    @POST("v1/device/{id}/reminders/{reminderId}/delete")
    fun deleteReminder(
        @Path("id") deviceId: Long,
        @Path("reminderId") reminderId: String
    ): Completable

    @GET("v1/device/{id}/reminders")
    fun getAllReminders(@Path("id") deviceId: Long): Single<GetRemindersResponse>

    @GET("v1/device/{id}/reminders/{reminderId}")
    fun getReminder(
        @Path("id") deviceId: Long,
        @Path("reminderId") reminderId: String
    ): Single<GetReminderResponse>
}
