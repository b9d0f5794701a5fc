// Stand-in for a measurement upload component; never started in this build.
package analytics;

public class NetworkReceiver extends ScopedComponent {
    public NetworkReceiver(UploadManager manager) {
        super(manager);
    }
}
