// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated d0_2: g = postValue, f = setValue, d = getValue, e = observe).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class d0_2 {
    private static final Object NOT_SET = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object lock = new Object();
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private volatile Object data = NOT_SET;
    private Object pending = NOT_SET;
    private int version = -1;

    /** postValue: safe from any thread; the latest value is set on the main thread. */
    public void g(Object value) {
        boolean post;
        synchronized (lock) {
            post = pending == NOT_SET;
            pending = value;
        }
        if (post) {
            MAIN.post(() -> {
                Object next;
                synchronized (lock) {
                    next = pending;
                    pending = NOT_SET;
                }
                f(next);
            });
        }
    }

    /** setValue: stores the value and delivers it to every active observer. */
    public void f(Object value) {
        // This stub does no main-thread check; the library's setValue throws IllegalStateException
        // when it is called from a background thread.
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.run();
        }
    }

    /** getValue: the current value, or null before any was set. */
    public Object d() {
        Object value = data;
        return value == NOT_SET ? null : value;
    }

    /**
     * observe: the observer gets values while the owner is started and is dropped when the owner
     * is destroyed.
     */
    public void e(LifecycleOwner owner, Observer observer) {
        if (owner.getLifecycleState() < 0) {
            return;
        }
        // A repeated observer is bound again on every call here; the library ignores a repeat for
        // the same owner and throws for a different one.
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycleListeners().add(binding);
        binding.run();
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer observer;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /** Runs on each owner state change and each new value. */
        @Override
        public void run() {
            if (owner.getLifecycleState() < 0) {
                bindings.remove(this);
                owner.getLifecycleListeners().remove(this);
            } else if (owner.getLifecycleState() >= 1 && lastVersion < version) {
                lastVersion = version;
                observer.onChanged(data);
            }
        }
    }
}
