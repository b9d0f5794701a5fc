// Stand-in for the measurement preferences; never started in this build.
package analytics;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.bumptech.glide.m_2;
import com.google.android.gms.internal.ads.tn1;

import java.util.concurrent.atomic.AtomicBoolean;

public class PreferencesStore extends ScopedComponent {
    /** A stored Bundle preference. */
    public static class BundlePreference {
        public Bundle read() {
            return new Bundle();
        }
    }

    public SharedPreferences preferences;
    public final tn1 firstOpenTime = new tn1();
    public final tn1 sessionId = new tn1();
    public final m_2 lastConsentValue = new m_2(null);
    public final m_2 appInstanceId = new m_2(null);
    public final m_2 rolloutState = new m_2(null);
    public final AtomicBoolean initCompleted = new AtomicBoolean();
    public final BundlePreference defaultEventParams = new BundlePreference();
    private Boolean measurementEnabled;

    public PreferencesStore(Object owner) {
        super(owner);
    }

    public void loadPreferences() {
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public ConsentSettings getConsent() {
        return ConsentSettings.DEFAULT;
    }

    public boolean isConsentSourceAllowed(int source) {
        return false;
    }

    public Boolean getMeasurementEnabled() {
        return measurementEnabled;
    }

    public void setMeasurementEnabled(Boolean enabled) {
        measurementEnabled = enabled;
    }

    public void setDeferredCollection(boolean deferred) {
    }

    public boolean isSessionExpired(long now) {
        return true;
    }
}
