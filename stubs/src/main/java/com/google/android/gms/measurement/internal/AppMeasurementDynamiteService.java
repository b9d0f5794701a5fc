// Stand-in for the measurement dynamite service; never started in this build.
package com.google.android.gms.measurement.internal;

import analytics.AnalyticsRuntime;

public class AppMeasurementDynamiteService {
    public AnalyticsRuntime a;
}
