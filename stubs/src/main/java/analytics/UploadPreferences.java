// Stand-in for the measurement upload preferences; never started in this build.
package analytics;

import com.google.android.gms.internal.ads.tn1;

public class UploadPreferences extends ScopedComponent {
    public final tn1 firstRunTime = new tn1();

    public UploadPreferences(UploadManager manager) {
        super(manager);
    }
}
