package cameracore;

import java.util.HashSet;
import java.util.Set;

/** The quirk types that apply to one camera. */
public class QuirkSet {
    public final Set<Class<?>> quirks = new HashSet<>();

    /**
     * Class objects compare by identity, so a subclass of a listed quirk is not contained.
     */
    public boolean contains(Class<?> quirk) {
        return quirks.contains(quirk);
    }
}
