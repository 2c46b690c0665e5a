package ru.bravania.lib.std.android

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * ViewPager2 автоматически присваивает тэги фрагментам страниц
 */
fun AppCompatActivity.findViewPagerFragment(position: Int): Fragment? {
    // Position 2 looks up tag "f2". The result is null while no fragment with that tag is attached
    // to this manager.
    return supportFragmentManager.findFragmentByTag("f${position}")
}

/**
 * ViewPager2 автоматически присваивает тэги фрагментам страниц
 */
fun Fragment.findViewPagerFragment(position: Int): Fragment? {
    // Uses the child manager, for a pager hosted inside this fragment.
    return childFragmentManager.findFragmentByTag("f${position}")
}
