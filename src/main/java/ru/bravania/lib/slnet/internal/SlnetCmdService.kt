/*
 * Retrofit declarations for device commands: listing command names or the full library, posting a
 * command asynchronously, and fetching that command's state afterwards.
 */
package ru.bravania.lib.slnet.internal

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.bravania.lib.slnet.api.SlnetService
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdLibraryResponse
import ru.bravania.lib.slnet.model.cmd.CmdNames
import ru.bravania.lib.slnet.model.cmd.CmdState

interface SlnetCmdService : SlnetService {

    /**
     * The unversioned path is answered as CmdNames, while getCmdLibrary reads the v3 path of the
     * same resource as CmdLibraryResponse.
     */
    @GET("device/{id}/ctrls_library")
    fun getCmdNames(@Path("id") deviceId: Long): Single<CmdNames>

    @POST("v2/device/{id}/async")
    fun postCmd(@Path("id") deviceId: Long, @Body input: CmdInput): Single<CmdState>

    /**
     * Fetches one asynchronous command by its string id under the same v2 async path that postCmd
     * writes to.
     */
    @GET("v2/device/{id}/async/{cmd_id}")
    fun getCmdState(@Path("id") deviceId: Long, @Path("cmd_id") cmdId: String): Single<CmdState>

    @GET("v3/device/{id}/ctrls_library")
    fun getCmdLibrary(@Path("id") deviceId: Long): Single<CmdLibraryResponse>
}
