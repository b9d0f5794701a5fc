// Stand-in for a measurement upload component; never started in this build.
package analytics;

public class UploadScheduler extends ScopedComponent {
    public UploadScheduler(UploadManager manager) {
        super(manager);
    }
}
