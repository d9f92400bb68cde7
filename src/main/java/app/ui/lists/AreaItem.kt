/*
 * Area entry with a mutable selection flag, where equality, hashing and text output all include
 * that flag.
 */
package app.ui.lists

class AreaItem(val name: String, val code: String) {
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AreaItem) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (code != other.code) {
            return false
        }
        // Because selected takes part in equals and hashCode, toggling it while the item is a key
        // in a hash-based collection leaves the item unfindable there.
        return selected == other.selected
    }

    override fun hashCode(): Int {
        return (name.hashCode() * 31 + code.hashCode()) * 31 + selected.hashCode()
    }

    override fun toString(): String {
        return "Area(name=" + name + ", code=" + code + ", selected=" + selected + ")"
    }
}
