package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Menu callback for one BottomNavigationView; menu mode changes are ignored.
 */
class BottomNavMenuCallback(@JvmField val navigationView: BottomNavigationView) : MenuBuilder.Callback {
    override fun onMenuModeChange(menu: MenuBuilder) = Unit

    @JvmField var itemSelectedListener: NavigationBarView.OnItemSelectedListener? = null
    @JvmField var itemReselectedListener: NavigationBarView.OnItemReselectedListener? = null

    /**
     * BottomNavigationView的菜单选择回调。
     * 点击的不是当前选中的tabItem时，交由选择监听处理：监听存在且返回 false 时返回 true。
     * 当点击已经选中的tabItem图标时，则退栈到首页的fragment，并屏蔽该点击事件
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // The reselect branch runs only when itemReselectedListener is set and the tapped item is already selected.
        return navigationView.run {
            //没有重复选择监听 或者 点击的不是当前选中的item
            if (itemReselectedListener == null || item.itemId != selectedItemId) {
                // With no itemSelectedListener, the result is false.
                itemSelectedListener?.run { !onNavigationItemSelected(item) } ?: false
            } else {
                // The reselect listener takes the tab's graph back to its start destination.
                itemReselectedListener?.onNavigationItemReselected(item)
                true
            }
        }
    }
}
