// Stand-in for the measurement service connection; never started in this build.
package analytics;

public class ServiceConnectionHandler {
    public ServiceConnector connector;
}
