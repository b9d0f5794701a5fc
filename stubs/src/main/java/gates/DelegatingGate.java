// Stand-in for the measurement consent gate; never started in this build.
package gates;

public class DelegatingGate {
    public Object delegate;

    public boolean isConfigured() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
