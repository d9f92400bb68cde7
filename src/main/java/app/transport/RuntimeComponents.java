/*
 * Schedules transport events asynchronously. schedule() queues a task on the executor that finds
 * the event's backend by the context's backend name and lets that backend decorate the event. The
 * task then stores the decorated event inside the synchronizer's critical section and reports to
 * the callback, with null on success or with the exception on failure. The clock is held but not
 * read here, and the logger takes its name from ImuseumViewModel's class.
 */
package app.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.fenveria.tsf.imuse.ui.ImuseumViewModel;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class RuntimeComponents implements Scheduler {
    public static final Logger LOGGER = Logger.getLogger(ImuseumViewModel.class.getName());

    public final Executor executor;
    public final Clock sharedClock;
    public final BackendRegistry backend;
    public final EventStore eventStore;
    public final SynchronizationGuard synchronizer;

    public RuntimeComponents(Executor executor, Clock clock, BackendRegistry backend, EventStore eventStore, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.sharedClock = clock;
        this.backend = backend;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    /**
     * On the executor: the event's backend decorates it and it is persisted under the guard. An
     * unknown backend or any failure is handed to the callback.
     */
    @Override
    public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // schedule() returns at once; the lookup, persistence and callback all run on the
        // executor's thread.
        executor.execute(() -> {
            try {
                TransportBackend transportBackend = backend.get(transportContext.getBackendName());
                if (transportBackend == null) {
                    String errorMsg = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    LOGGER.warning(errorMsg);
                    callback.onSchedule(new IllegalArgumentException(errorMsg));
                    return;
                }
                EventInternal decoratedEvent = transportBackend.decorate(event);
                // Persisting through runCriticalSection means the store write happens only while
                // the guard is held, and the decorated event, not the one passed in, is what gets
                // stored.
                synchronizer.runCriticalSection(() -> eventStore.persist(transportContext, decoratedEvent));
                callback.onSchedule(null);
            } catch (Exception e) {
                // Catches Exception only, so an Error thrown by the backend or the store
                // propagates on the executor thread without reaching the callback.
                LOGGER.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }
}
