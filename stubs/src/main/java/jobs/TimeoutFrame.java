// Stand-in for the withTimeout suspend frame: label (sign bit = resumed), result, and the scope holder ref.
package jobs;

import async.Resumable;

import frames.InterceptableFrame;

import support.ObjectHolder;

public class TimeoutFrame extends InterceptableFrame {
    public int label;
    public Object result;
    public ObjectHolder ref;

    public TimeoutFrame(Resumable completion) {
        super(completion);
    }

    /** Marks the frame resumed and hands the result on. */
    @Override
    public void resumeWith(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        completion.resumeWith(value);
    }
}
