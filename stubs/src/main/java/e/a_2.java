// Stand-in for androidx.activity.result.ActivityResult (obfuscated e.a_2): a result code and its intent.
package e;

import android.content.Intent;

public final class a_2 {
    public a_2(int resultCode, Intent data) {
    }
}
