// Stand-in for a measurement result receiver; never started in this build.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface k0_2 {
    void D2(Bundle result) throws RemoteException;
}
