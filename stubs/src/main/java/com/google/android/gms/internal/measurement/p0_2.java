// Stand-in for the measurement init parameters; never started in this build.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class p0_2 {
    public Bundle g;
}
