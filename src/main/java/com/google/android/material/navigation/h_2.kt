package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tabs.FragmentTagMap

/**
 * Menu callback for one BottomNavigationView; menu mode changes are ignored.
 */
class h_2(@JvmField val a: BottomNavigationView) : MenuBuilder.Callback {
    override fun onMenuModeChange(menu: MenuBuilder) = Unit

    /**
     * BottomNavigationView的菜单选择回调。
     * 点击的不是当前选中的tabItem时，交由选择监听处理：监听存在且返回 false 时返回 true。
     * 当点击已经选中的tabItem图标时，则退栈到首页的fragment，并屏蔽该点击事件
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // The reselect branch runs only when f is set and the tapped item is already selected; the
        // NavHostFragment cast throws if the tagged fragment is missing or of another type.
        return a.run {
            //没有重复选择监听 或者 点击的不是当前选中的item
            if (f == null || item.itemId != selectedItemId) {
                // With no listener e, the result is false.
                e?.run { !a(item) } ?: false
            } else {
                (f as androidx.camera.camera2.interop.e).run {
                    //从fragmentManager获取当前tab对应的fragment
                    val fragment = (c as FragmentManager).findFragmentByTag((b as FragmentTagMap).get(item.itemId) as String?)
                    //断言为NavHostFragment
                    (fragment as NavHostFragment).run {
                        //获取栈控制器
                        val controller = navController

                        //获取栈底层的fragment
                        val startDestination = controller.graph.startDestinationId
                        //退出到首页fragment
                        controller.popBackStack(startDestination, false)
                        //屏蔽该点击事件
                        true
                    }
                }
            }
        }
    }
}
