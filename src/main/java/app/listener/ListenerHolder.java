/*
 * Contract exposing an untyped listener collection together with a YouTubePlayer instance.
 */
package app.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import java.util.Collection;

public interface ListenerHolder {

	public Collection getListeners();
	public YouTubePlayer getInstance();

}
