// Stand-in for an ads SDK holder of a shared reference.
package app.tasks;

import java.util.concurrent.atomic.AtomicReference;

public class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference();
}
