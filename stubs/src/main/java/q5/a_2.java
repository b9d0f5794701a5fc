// Stand-in for an R8-merged statics holder (obfuscated name q5.a_2); coroutine part: resumeCancellableWith.
package q5;

public final class a_2 {
    private a_2() {
    }

    /** The screen size in pixels (x width, y height). */
    public static android.graphics.Point o(android.content.Context context) {
        return app.util.DisplayUtils.getScreenSize(context);
    }

    /** ViewUtils.isLayoutRtl. */
    public static boolean q(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** resumeCancellableWith: nothing here cancels, so the continuation is resumed directly. */
    public static void x(wa.e_2 continuation, Object result, db.l_2 onCancellation) {
        continuation.resumeWith(result);
    }
}
