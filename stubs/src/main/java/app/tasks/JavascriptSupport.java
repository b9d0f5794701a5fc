// Stand-in for the ads SDK's cached probe of WebView.evaluateJavascript support (null until probed).
package app.tasks;

public final class JavascriptSupport {
    public static Boolean evaluateSupported;

    private JavascriptSupport() {
    }
}
