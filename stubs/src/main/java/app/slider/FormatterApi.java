// Stand-in for RoundedProgressBar's progress-text formatter interface.
package app.slider;

public interface FormatterApi {
    String format(float progress);
}
