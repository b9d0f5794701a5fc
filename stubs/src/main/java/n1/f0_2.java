// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (obfuscated n1.f0_2: a = getItemCount, e = onBindViewHolder, f = onCreateViewHolder, c = notifyDataSetChanged, field a = observable).
package n1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    /** The adapter's data observers (RecyclerViews, pagers, tab mediators). */
    public final Observable a = new Observable();

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void e(f1_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract f1_2 f(RecyclerView parent);

    /** notifyDataSetChanged. */
    public final void c() {
        a.notifyChanged();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    /** RecyclerView.AdapterDataObservable. */
    public static final class Observable extends android.database.Observable<RecyclerView.AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        /** The first count items changed. */
        public void c(int count) {
            notifyChanged();
        }
    }
}
