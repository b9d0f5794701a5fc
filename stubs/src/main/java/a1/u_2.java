// Stand-in for androidx.fragment.app.Fragment (obfuscated a1.u_2; also named base./fragments.BaseFragment): letter lifecycle calls, each running its readable twin.
package a1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import core.ViewerContext;

import java.util.ArrayList;

public class u_2 {
    /** mCalled: set by each base lifecycle call. */
    public boolean C;
    /** mArguments. */
    public Bundle f;
    /** Cached layout inflater (mLayoutInflater). */
    public LayoutInflater K;
    /** Whether the host may resume this fragment (its pager page is the current one). */
    public boolean primary = true;
    private ViewerContext host;
    private View view;
    private ViewLifecycleOwner viewLifecycleOwner;
    private boolean resumed;

    // Letter API (as the app overrides it); each default runs the readable twin.

    /** onAttach. */
    public void v(Context context) {
        onAttach(context);
    }

    /** onCreate. */
    public void w(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    /** onCreateView. */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    /** onResume. */
    public void D() {
        onResume();
    }

    /** onPause. */
    public void C() {
        onPause();
    }

    /** onDetach. */
    public void A() {
        onDetach();
    }

    /** onGetLayoutInflater. */
    public LayoutInflater B(Bundle savedInstanceState) {
        return requireHost().getLayoutInflater();
    }

    /** getActivity. */
    public ViewerContext j() {
        return host;
    }

    /** requireContext. */
    public Context l() {
        return requireContext();
    }

    /** startActivity. */
    public void O(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** getString. */
    public String r(int resId) {
        return getString(resId);
    }

    // Readable API.

    public void onAttach(Context context) {
        C = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        C = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onResume() {
        C = true;
    }

    public void onPause() {
        C = true;
    }

    public void onDetach() {
        C = true;
    }

    public ViewerContext getActivity() {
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

    public ViewerContext requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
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
    public View performCreate(ViewerContext host, ViewGroup container) {
        this.host = host;
        host.fragments.add(this);
        v(host);
        w(null);
        viewLifecycleOwner = new ViewLifecycleOwner(host);
        view = x(host.getLayoutInflater(), container);
        return view;
    }

    /** Resumes when the host is resumed and this fragment may be. */
    public void performResume() {
        if (!resumed && primary && host != null && host.lifecycleState == 2) {
            resumed = true;
            D();
        }
    }

    public void performPause() {
        if (resumed) {
            resumed = false;
            C();
        }
    }

    public void performDetach() {
        if (host != null) {
            performPause();
            viewLifecycleOwner.destroy();
            viewLifecycleOwner = null;
            A();
            host.fragments.remove(this);
            host = null;
            view = null;
        }
    }

    /** Follows the host's lifecycle until the view is destroyed. */
    private static final class ViewLifecycleOwner implements LifecycleOwner, Runnable {
        private final ViewerContext host;
        private final ArrayList<Runnable> listeners = new ArrayList<>();
        private boolean destroyed;

        ViewLifecycleOwner(ViewerContext host) {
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
