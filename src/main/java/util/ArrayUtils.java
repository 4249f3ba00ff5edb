package util;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The length to grow an array of oldLength to so it holds at least minRequired. */
    public static int grownCapacity(int oldLength, int minRequired) {
        // Doubles, or jumps to minRequired if larger: (4, 5) gives 8, (4, 20) gives 20, (0, 3)
        // gives 3. Above 2^30 the doubling overflows negative and minRequired is returned.
        return Math.max(minRequired, oldLength * 2);
    }
}
