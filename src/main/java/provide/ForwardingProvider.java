package provide;

import inject.InstanceProvider;

/** Hands get() on to a delegate set after it is made, so two parts can name each other. */
public class ForwardingProvider implements InstanceProvider {
    public InstanceProvider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
