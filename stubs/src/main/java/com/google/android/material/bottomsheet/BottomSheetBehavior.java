// Stand-in for Material's BottomSheetBehavior: only the inset fields and the peek-height update its insets listener uses.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    /** gestureInsetBottom. */
    public int m;
    /** insetBottom. */
    public int v;
    /** insetTop. */
    public int w;
    /** paddingBottomSystemWindowInsets, paddingLeft..., paddingRight... */
    public boolean o;
    public boolean p;
    public boolean q;
    /** marginLeftSystemWindowInsets, marginRight..., marginTop... */
    public boolean s;
    public boolean t;
    public boolean u;

    /** updatePeekHeight: no sheet is laid out here. */
    public void G() {
    }
}
