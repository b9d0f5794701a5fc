// Stand-in for a measurement upload component; never started in this build.
package analytics;

public class SyncCoordinator extends ScopedComponent {
    public SyncCoordinator(UploadManager manager) {
        super(manager);
    }
}
