package app.transport

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.room.TypeConverter
import com.fenveria.tsf.imuse.db.`TypeConverter$stringToStringArrayList$listType$1`
import com.fenveria.tsf.util.GsonProvider

/**
 * Puts fragments into a container of an activity (its supportFragmentManager) or of a fragment
 * (its childFragmentManager), under a tag; and reads the JSON string lists that the imuse
 * database keeps in text columns (converter.Converters writes them).
 * A null activity (a detached fragment) does nothing.
 */
class FragmentHelper {

    fun beginTransaction(activity: FragmentActivity): FragmentTransaction =
        activity.supportFragmentManager.beginTransaction()

    /** Adds fragment over what the container shows; Back removes it again. */
    fun addFragment(activity: FragmentActivity?, containerId: Int, fragment: Fragment, tag: String) {
        activity ?: return
        add(activity.supportFragmentManager, containerId, fragment, tag)
    }

    fun addFragment(host: Fragment, containerId: Int, fragment: Fragment, tag: String) =
        add(host.childFragmentManager, containerId, fragment, tag)

    /** Hides what the container shows and adds fragment in its place; Back shows the old one again. */
    fun showFragment(activity: FragmentActivity?, containerId: Int, fragment: Fragment, tag: String) {
        activity ?: return
        show(activity.supportFragmentManager, containerId, fragment, tag)
    }

    /** The same in a fragment's container (the hub's keyword search over its event search tab). */
    fun showFragment(host: Fragment, containerId: Int, fragment: Fragment, tag: String) =
        show(host.childFragmentManager, containerId, fragment, tag)

    private fun show(manager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
        val transaction = manager.beginTransaction()
        manager.findFragmentById(containerId)?.let { transaction.hide(it) }
        transaction.add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
    }

    /**
     * Puts fragment in an activity's container in place of what it showed; Back brings that back
     * (the portal's tabs and tutorial, the hub's detail pages). In a fragment's container (the
     * map switcher) the swap keeps no back-stack entry.
     */
    fun replaceFragment(activity: FragmentActivity?, containerId: Int, fragment: Fragment, tag: String) {
        activity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
    }

    fun replaceFragment(host: Fragment, containerId: Int, fragment: Fragment, tag: String) {
        host.childFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    private fun add(manager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
        manager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    companion object {
        private val shared by lazy { FragmentHelper() }

        @JvmStatic
        fun getInstance(): FragmentHelper = shared

        /** A JSON array of strings back into the list; null stays null. */
        @TypeConverter
        @JvmStatic
        fun fromString(value: String?): List<String>? {
            if (value == null) return null
            return GsonProvider.getGson()
                .fromJson(value, `TypeConverter$stringToStringArrayList$listType$1`().type)
        }
    }
}
