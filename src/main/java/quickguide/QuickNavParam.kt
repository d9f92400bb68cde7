/*
 * Builds the display data for one quick-guide entry from a type key. The init block matches type
 * against six fixed strings and loads that entry's title, background color and icon from app
 * resources through the given Application.
 */
package quickguide

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.fenveria.tsf.R

class QuickNavParam(content: Application, val type: String) {
    /**
     * title and icon stay uninitialized when type matches no branch, and reading either one, as
     * toString does, then throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    /**
     * Stays 0 when type matches no branch.
     */
    var backgroundColor: Int = 0
    lateinit var icon: Drawable

    init {

        // Matching is exact and case-sensitive, so "Toilet" or "Service Center" match no branch.
        when(type){
            "Science Bazaar" -> {
                title = content.getString(R.string.quick_guide_event)
                backgroundColor = ContextCompat.getColor(content,R.color.purple_200)
                // The !! throws NullPointerException if ContextCompat returns no drawable for the
                // id.
                icon = ContextCompat.getDrawable(content, R.drawable.ic_baseline_event_24)!!
            }
            "Workshop" -> {
                title = content.getString(R.string.quick_guide_workshop)
                backgroundColor = ContextCompat.getColor(content,R.color.lightGreen)
                icon = ContextCompat.getDrawable(content, R.drawable.ic_workshop)!!
            }
            "Film Festival and Exhibition" -> {
                title = content.getString(R.string.quick_guide_film_exhibition)
                backgroundColor = ContextCompat.getColor(content,R.color.YellowAccent)
                icon = ContextCompat.getDrawable(content, R.drawable.ic_choice_event)!!
            }
            "service center" -> {
                title = content.getString(R.string.quick_guide_service_center)
                backgroundColor = ContextCompat.getColor(content,R.color.BlueAccent)
                icon = ContextCompat.getDrawable(content, R.drawable.ic_baseline_accessibility_new_24)!!
            }
            "toilet" -> {
                title = content.getString(R.string.quick_guide_wc)
                backgroundColor = ContextCompat.getColor(content,R.color.PrimaryColor)
                icon = ContextCompat.getDrawable(content, R.drawable.ic_toilet)!!
            }
            "choice event" -> {
                title = content.getString(R.string.quick_guide_choice_exhibition)
                backgroundColor = ContextCompat.getColor(content,R.color.StarsAnimation)
                icon = ContextCompat.getDrawable(content, R.drawable.ic_baseline_local_fire_department_24)!!
            }
        }




    }

    /**
     * Reads every property, so it fails for an unmatched type whose title was never set.
     */
    override fun toString(): String {
        return "QuickNavParam(type='$type', title='$title', backgroundColor=$backgroundColor, icon=$icon)"
    }
}
