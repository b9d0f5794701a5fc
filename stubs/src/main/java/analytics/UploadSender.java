// Stand-in for a measurement upload component; never started in this build.
package analytics;

public class UploadSender extends ScopedComponent {
    public UploadSender(UploadManager manager) {
        super(manager);
    }
}
