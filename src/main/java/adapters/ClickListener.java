/*
 * Click handler bound to one row position: on click it reads the listener of the
 * PoiScheduleAdapter it holds and, if that listener is non-null, passes it the stored position.
 * Every type value, 0 or otherwise, takes the same path.
 */
package adapters;

import android.view.View;

import app.event.EventItemClickHandler;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final PoiScheduleAdapter owner;
    public final int position;

    public ClickListener(PoiScheduleAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The listener is read at click time, so a handler set or cleared after
                // construction still takes effect, and a null listener makes the click do nothing.
                EventItemClickHandler handler = this.owner.listener;
                if (handler != null) {
                    handler.onIndexSelected(this.position);
                }
                break;
            default:
                handler = this.owner.listener;
                if (handler != null) {
                    handler.onIndexSelected(this.position);
                }
                break;

        }
    }
}
