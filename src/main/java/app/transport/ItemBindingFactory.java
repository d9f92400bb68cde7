/*
 * Serves two roles through the same five Object slots: a view binding for the item_im_history row,
 * and a factory that assembles RuntimeComponents from five providers. The binding role has a
 * ConstraintLayout root holding an ImageView, a view named line1 and two TextViews. The
 * constructor that built the instance decides how the slots may be read. inflate() fills them with
 * views, while the provider constructor fills them with Provider objects that get() unwraps.
 */
package app.transport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.fenveria.tsf.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.fenveria.tsf.util.ApiVersionStore;

import java.util.concurrent.Executor;

public final class ItemBindingFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory, ViewBinding {
    public final Object root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int variant;

    public ItemBindingFactory(Object root, Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Slots map as root to executor, first to clock, fourth to backend, second to event store and
     * third to synchronizer, matching the reads in get(). get() casts backendProvider to Provider,
     * so the object passed must implement Provider as well as ApiVersionStore.
     */
    public ItemBindingFactory(Provider executorProvider, Provider clockProvider, ApiVersionStore backendProvider,
            Provider eventStoreProvider, Provider synchronizerProvider) {
        this.variant = 0;
        this.root = executorProvider;
        this.first = clockProvider;
        this.fourth = backendProvider;
        this.second = eventStoreProvider;
        this.third = synchronizerProvider;
    }

    public static ItemBindingFactory inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        // Passing false inflates without attaching, so the parent only supplies layout params and
        // the caller adds the view itself.
        View view = layoutInflater.inflate(R.layout.item_im_history, viewGroup, false);

        // j always holds the ID currently being looked up, so when a lookup returns null the
        // exception names the first missing view. For example, if first_icon is found but line1 is
        // not, the message ends with line1's resource name.
        int j = R.id.first_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.first_icon);
        if (imageView != null) {
            j = R.id.line1;
            View line1 = ViewBindings.findChildViewById(view, R.id.line1);
            if (line1 != null) {
                j = R.id.text_view_515;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_515);
                if (textView != null) {
                    j = R.id.text_view_526;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_526);
                    if (textView1 != null) {
                        return new ItemBindingFactory((ConstraintLayout) view, imageView, line1, textView, textView1, 4);
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(j);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public Object get() {
        // Every call asks each provider again and builds a new RuntimeComponents; whether the
        // parts are shared depends on what the providers return.
        Executor executor = (Executor) ((Provider) root).get();
        Clock clock = (Clock) ((Provider) first).get();
        BackendRegistry backend = (BackendRegistry) ((Provider) fourth).get();
        EventStore eventStore = (EventStore) ((Provider) second).get();
        SynchronizationGuard synchronizer = (SynchronizationGuard) ((Provider) third).get();
        return new RuntimeComponents(executor, clock, backend, eventStore, synchronizer);
    }

    @Override
    public View getRoot() {
        // Only instances from inflate() may call this. The provider constructor stores an
        // Provider in root, and the ConstraintLayout cast would reject it.
        switch (variant) {
            default:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
        }
    }
}
