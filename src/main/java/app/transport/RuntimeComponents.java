package app.transport;

import app.backend.Backend;
import app.clock.Clock;
import app.events.EventQuery;
import com.fenveria.tsf.imuse.ui.ImuseumViewModel;
import app.sync.Synchronizer;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Holds the five runtime dependencies in final fields. ItemBindingFactory.get() builds one from
 * its providers.
 */
public final class RuntimeComponents implements Scheduler {
    /**
     * The logger is named after ImuseumViewModel, not this class, so records appear under that
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(ImuseumViewModel.class.getName());

    public final Executor executor;
    public final Clock sharedClock;
    public final Backend backend;
    public final EventQuery eventStore;
    public final Synchronizer synchronizer;

    public RuntimeComponents(Executor executor, Clock clock, Backend backend, EventQuery eventStore, Synchronizer synchronizer) {
        this.executor = executor;
        this.sharedClock = clock;
        this.backend = backend;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }
}
