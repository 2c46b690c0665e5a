/*
 * Turns widget item resources into uri strings for a vehicle image and an optional icon. Default
 * vehicle resources give a theme attribute name, which is resolved against the AppTheme style into
 * a res-scheme uri that carries the resource id. Defined resources give a file path, which is
 * turned into a file uri. All of the work runs lazily inside a Single, so the resource lookups
 * happen on whatever thread subscribes.
 */
package ru.bravania.widgetsync.data

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.ContextThemeWrapper
import io.reactivex.Single
import java.io.File
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.widget.domain.model.ItemIconResourcesDefault
import ru.bravania.sdk.widget.domain.model.ItemIconResourcesDefined
import ru.bravania.sdk.widget.domain.model.ItemResources
import ru.bravania.sdk.widget.domain.model.ItemVehicleResourcesDefault
import ru.bravania.sdk.widget.domain.model.ItemVehicleResourcesDefined
import ru.bravania.sdk.widget.domain.model.ItemVehicleState
import ru.bravania.widgetsync.domain.VehicleManager
import ru.bravania.widgetsync.domain.model.ResourceUri

class VehicleManagerImpl(private val context: Context) : VehicleManager {

    /**
     * This is a getter, so the sedanMain attribute is resolved again on every read.
     */
    override val getDefaultUriString: String
        get() = getUri("sedanMain").toString()

    override fun getUri(
        vehicleState: ItemVehicleState,
        resources: ItemResources
    ): Single<ResourceUri> =
        Single.fromCallable {
            ResourceUri().apply {
                // For defined resources, a null file path falls back to the sedanMain value
                // instead of a file uri.
                when (val vehicleResources = resources.vehicleResources) {
                    is ItemVehicleResourcesDefault ->
                        vehicleUri =
                            getUri(vehicleResources.getThemeResId(vehicleState)).toString()
                    is ItemVehicleResourcesDefined ->
                        vehicleUri = vehicleResources.getFilePath(vehicleState)
                            ?.let { path -> Uri.fromFile(File(path)) }
                            ?.also {
                                SLog.v(
                                    TAG,
                                    "[getVehicleUri] uri = %s",
                                    it.toString()
                                )
                            }?.toString() ?: vehicleResources.sedanMain
                }
                // Default icon resources leave the icon uri null, and only defined ones produce a
                // file uri.
                iconUri = when (val iconResources = resources.iconResources) {
                    is ItemIconResourcesDefault -> null
                    is ItemIconResourcesDefined -> getIconUri(iconResources.widget)
                }
            }
        }.doOnSubscribe { SLog.v(TAG, "[getVehicleUri] subscribe") }

    /**
     * Treats the widget string as a local file path, not as an already formed uri.
     */
    private fun getIconUri(uriString: String) = Uri.fromFile(File(uriString)).toString()

    // Resolves the named attribute against AppTheme and builds a uri for the resulting resource.
    private fun getUri(resourceName: String): Uri {
        // getIdentifier returns 0 when the package has no attribute of that name.
        val attrId = attrId(resourceName)
        val themeId = themeId()

        val themeContext = createThemeContext(themeId)
        val resId = getResId(attrId, themeContext)

        return getUri(resId)
    }

    /**
     * Has no authority, so resource id 42 becomes res:/42.
     */
    private fun getUri(resId: Int) = Uri.Builder()
        .scheme("res")
        .appendPath(resId.toString())
        .build()

    private fun attrId(name: String) =
        context.resources.getIdentifier(name, ATTR_RES_TYPE, context.packageName)

    private fun themeId() =
        context.resources.getIdentifier(APP_THEME_NAME, STYLE_RES_TYPE, context.packageName)

    private fun createThemeContext(themeId: Int) = ContextThemeWrapper(context, themeId)

    private fun getResId(attrId: Int, themeContext: Context): Int =
        themeContext.theme.run {
            val typedValue = TypedValue()
            // With resolveRefs true, references are followed to the final value; if nothing
            // resolves, resourceId keeps its default of 0.
            resolveAttribute(attrId, typedValue, true)

            typedValue.resourceId
        }
}

private const val TAG = "VehicleManagerImpl"

private const val STYLE_RES_TYPE = "style"

private const val ATTR_RES_TYPE = "attr"

private const val APP_THEME_NAME = "AppTheme"
