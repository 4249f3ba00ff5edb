/*
 * Holds one mutable owner reference, null until a caller sets it.
 */
package channel;

public class ChannelBinding {
    public Object owner;
}
