// Stand-in for the measurement connectivity helper; never started in this build.
package analytics;

public class ConnectivityHelper extends ScopedComponent {
    public ConnectivityHelper(UploadManager manager, int kind) {
        super(manager);
    }
}
