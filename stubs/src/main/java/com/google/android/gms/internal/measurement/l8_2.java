// Stand-in for measurement flag values; never started in this build.
package com.google.android.gms.internal.measurement;

public final class l8_2 {
}
