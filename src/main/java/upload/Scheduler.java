package upload;

import java.util.HashMap;
import java.util.Map;
import transport.TransportTarget;

/** Keeps the next upload attempt of each target. */
public class Scheduler {
    /**
     * Keyed by identity, since neither TransportTarget nor EventContext overrides equals: two
     * targets with one backend name are separate entries.
     */
    public final Map<TransportTarget, Integer> pending = new HashMap<>();

    /** A pending attempt stays unless force replaces it. */
    public synchronized void schedule(TransportTarget target, int attempt, boolean force) {
        // Without force, an existing attempt stays even if the new one differs.
        if (force || !pending.containsKey(target)) {
            pending.put(target, attempt);
        }
    }
}
