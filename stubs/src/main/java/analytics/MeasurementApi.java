// Stand-in for the measurement API component; never started in this build.
package analytics;

import gates.DelegatingGate;
import interceptors.EventInterceptor;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementApi extends core.ComponentBase {
    public final DelegatingGate consentGate = new DelegatingGate();
    public final AtomicReference<String> cachedInstanceId = new AtomicReference<>();
    public EventInterceptor eventInterceptor;

    public MeasurementApi(Object owner) {
        super(owner);
    }

    public void setConsent(ConsentSettings consent, int source, long time) {
    }

    public void applyConsent(ConsentSettings consent) {
    }

    public void startCollection() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApi) {
    }
}
