/*
 * Kind 1 runs from BackgroundRunner when ConvertedFragment resumes and decides whether the media
 * list needs reloading; kind 0 scrolls the list back to its top. Both share the owner's refreshing
 * flag, which kind 1 sets when it starts a reload and kind 0 clears.
 */
package app.tiff.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.BackgroundRunner;
import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;

import favourites.FavouriteStore;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Two jobs chosen by kind: 0 calls smoothScrollToPosition(0) on the list view and clears
 * refreshing; any other value reloads media when the favourite count has changed.
 */
public final class FavouriteSync implements Runnable {
    public final int kind;
    public final ConvertedFragment owner;

    public FavouriteSync(ConvertedFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ConvertedFragment fragment = this.owner;

        switch (kind) {
            case 0:
                // Needs binding to be set, which happens only after onCreateView succeeds.
                RecyclerView recyclerView = (RecyclerView) fragment.binding.recyclerView;
                recyclerView.smoothScrollToPosition(0);

                fragment.refreshing = false;
                return;

            default:
                // Skipped after onDetach, when getContext() would return null.
                if (fragment.attached) {
                    Context context = fragment.getContext();

                    new LinkedList<>();

                    List list = FavouriteStore.getAll(context);
                    // Only the size of the list is used below, so its order does not affect the
                    // check.
                    Collections.reverse(list);

                    int favouriteSize = list.size();

                    // The key defaults to -1, so with nothing stored, any count, even 0, differs
                    // and triggers a reload. A stored 3 with 4 favourites reloads; a stored 4 does
                    // not.
                    if (context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                            .getInt("favourite_update", -1) != favouriteSize) {

                        fragment.refreshing = true;

                        ImageListViewModel viewModel = fragment.viewModel;
                        Context loadContext = fragment.getContext();

                        viewModel.getClass();

                        BackgroundRunner.execute(
                                new MediaLoader(viewModel, loadContext, 0),
                                null
                        );
                    }
                }
                return;
        }
    }
}
