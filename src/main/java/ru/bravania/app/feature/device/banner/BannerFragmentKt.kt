/*
 * Puts a banner of the requested type into a container view, or empties the container when the
 * factory has no fragment for that type. Before creating anything it checks whether a fragment
 * that reports the same banner type is already attached, so repeated requests do not rebuild the
 * banner.
 */
@file:JvmName("BannerFragmentKt")

package ru.bravania.app.feature.device.banner

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.banner.model.BannerType
import ru.bravania.lib.log.SLog

private const val TAG = "BannerFragment"

fun showBannerFragment(
    fragmentManager: FragmentManager,
    bannerFragmentFactory: BannerFragmentFactory,
    bannerType: BannerType,
    @IdRes containerViewId: Int
) {
    // The check covers every fragment in this manager, not only the one in the given container.
    if (fragmentManager.isBannerAlreadyAdded(bannerType)) {
        SLog.w(TAG, "[showBannerFragment] rejected (fragment with type %s already added)",
            bannerType)
        return
    }
    val fragment = bannerFragmentFactory.createBannerFragment(bannerType)
    if (fragment != null) {
        fragmentManager.showBannerFragment(fragment, containerViewId)
    } else {
        fragmentManager.hideBannerFragment(containerViewId)
    }
}

private fun FragmentManager.isBannerAlreadyAdded(bannerType: BannerType): Boolean {
    return fragments.any {
        // Only fragments implementing BannerFragment take part; their reported type decides the
        // match.
        it is BannerFragment && it.type == bannerType
    }
}

private fun FragmentManager.showBannerFragment(fragment: Fragment, @IdRes containerId: Int) {
    // Committing now applies the change before returning, and the state-loss variant does not
    // throw after state is saved.
    beginTransaction()
        .replace(containerId, fragment)
        .commitNowAllowingStateLoss()
}

private fun FragmentManager.hideBannerFragment(@IdRes containerId: Int) {
    // An empty container needs no transaction.
    findFragmentById(containerId).also {
        if (it != null) {
            beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    }
}
