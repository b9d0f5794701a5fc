// Stand-in for the measurement service binder; never started in this build.
package analytics;

public class ServiceBinder {
    public UploadManager manager;
}
