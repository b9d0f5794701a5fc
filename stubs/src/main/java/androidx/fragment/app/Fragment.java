// Stand-in for androidx.fragment.app.Fragment: the lifecycle calls a host makes, and the fragment's view lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

public class Fragment {
    /** Set by each base lifecycle call. */
    public boolean mCalled;
    public Bundle mArguments;
    /** Cached layout inflater. */
    public LayoutInflater mLayoutInflater;
    /** Whether the host may resume this fragment (its pager page is the current one). */
    public boolean primary = true;
    private AppCompatActivity host;
    private View view;
    private ViewLifecycleOwner viewLifecycleOwner;
    private boolean resumed;

    public void onAttach(Context context) {
        // mCalled is set by every base call but never checked in this stub; the library's fragment
        // manager throws SuperNotCalledException when an override skips super.
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireHost().getLayoutInflater();
    }

    public AppCompatActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context getContextOrNull() {
        return host;
    }

    public Context requireContext() {
        return requireHost();
    }

    public AppCompatActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    public String getString(int resId) {
        return requireContext().getString(resId);
    }

    public View getView() {
        return view;
    }

    /** The lifecycle of this fragment's view: the host's while the view lives, destroyed after. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    // Host side: the fragment manager's moves through the lifecycle.

    /** Attaches to host and runs attach, create and create-view; returns the fragment's view. */
    public View performCreate(AppCompatActivity host, ViewGroup container) {
        this.host = host;
        host.fragments.add(this);
        onAttach(host);
        // This stub keeps no saved state, so onCreate always gets null; the library passes the
        // saved bundle when the fragment is re-created.
        onCreate(null);
        // The owner is kept even when onCreateView returns null, unlike the library, which drops
        // it so that getViewLifecycleOwner throws for a fragment with no view.
        viewLifecycleOwner = new ViewLifecycleOwner(host);
        view = onCreateView(host.getLayoutInflater(), container);
        return view;
    }

    /** Resumes when the host is resumed and this fragment may be. */
    public void performResume() {
        if (!resumed && primary && host != null && host.lifecycleState == 2) {
            resumed = true;
            onResume();
        }
    }

    public void performPause() {
        if (resumed) {
            resumed = false;
            onPause();
        }
    }

    public void performDetach() {
        if (host != null) {
            performPause();
            viewLifecycleOwner.destroy();
            viewLifecycleOwner = null;
            onDetach();
            host.fragments.remove(this);
            host = null;
            view = null;
        }
    }

    /** Follows the host's lifecycle until the view is destroyed. */
    private static final class ViewLifecycleOwner implements LifecycleOwner, Runnable {
        private final AppCompatActivity host;
        private final ArrayList<Runnable> listeners = new ArrayList<>();
        private boolean destroyed;

        ViewLifecycleOwner(AppCompatActivity host) {
            this.host = host;
            host.lifecycleListeners.add(this);
        }

        @Override
        public int getLifecycleState() {
            return destroyed ? -1 : host.lifecycleState;
        }

        @Override
        public ArrayList<Runnable> getLifecycleListeners() {
            return listeners;
        }

        /** Passes each host state change on to this owner's listeners. */
        @Override
        public void run() {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }

        void destroy() {
            destroyed = true;
            host.lifecycleListeners.remove(this);
            run();
        }
    }
}
