// Stand-in for kotlinx.coroutines.TimeoutCancellationException: owner is the scope that timed out.
package jobs;

import java.util.concurrent.CancellationException;

public class TimeoutSignal extends CancellationException {
    public final transient Object owner;

    public TimeoutSignal(String message, Object owner) {
        super(message);
        this.owner = owner;
    }
}
