/*
 * Android view model that holds the player page binding and a tag set to its class's simple name.
 */
package app.media

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.databinding.PlayerPageBinding2

class PlayerViewModel(application: Application): AndroidViewModel(application) {

    val tag: String = PlayerViewModel::class.java.simpleName
    /**
     * Must be assigned before any reader uses it, such as the YouTube init handler; reading it
     * earlier throws.
     */
    lateinit var binding: PlayerPageBinding2
}
