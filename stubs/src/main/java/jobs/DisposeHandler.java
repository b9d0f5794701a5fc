// Stand-in for kotlinx.coroutines.DisposeOnCompletion: disposes a handle when the job completes.
package jobs;

public final class DisposeHandler implements JobHandler {
    public final DisposeHandle handle;

    public DisposeHandler(DisposeHandle handle, int kind) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        handle.dispose();
    }
}
