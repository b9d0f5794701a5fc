/*
 * Handles the TIFF tab's grant button in two steps: onClick asks for the image read permission and
 * passes this object as the callback, and onToggle receives the answer. Only a grant that arrives
 * while the fragment is still attached changes the screen and starts loading the media in the
 * background.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.c4_2;

import app.convert.BackgroundRunner;
import app.convert.ToggleCallback;
import app.gallery.ImageListViewModel;
import app.gallery.MediaLoader;
import app.tiff.ui.TiffFilesFragment;

import coroutines.MemoryUtils;

import zalbezo.tiff.image.file.viewer.jpg.converter.R;

/**
 * Click listener chosen by kind. Kind 5 is the TIFF tab's grant_permission button: it asks for the
 * image read permission and, once granted, hides the grant layout and loads the TIFF list.
 */
public final class MultiClickListener implements View.OnClickListener, ToggleCallback {
    public final TiffFilesFragment fragment;

    public MultiClickListener(TiffFilesFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A fragment that is no longer attached has no activity, so the click is ignored.
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE from API 33.
        String permission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
        MemoryUtils.requestPermission(context, context.getString(R.string.storage_permission),
                context.getString(R.string.storage_permission_rational), this, permission);
    }

    /**
     * Denial leaves the grant layout showing.
     */
    @Override
    public final void onToggle(boolean granted) {
        // The activity is checked again because the answer can arrive after the fragment has been
        // detached.
        if (!granted || fragment.getActivity() == null) {
            return;
        }
        c4_2 binding = fragment.binding;
        ((LinearLayout) binding.e).setVisibility(View.GONE);
        ((LinearLayout) binding.f).setVisibility(View.VISIBLE);
        ImageListViewModel viewModel = fragment.viewModel;
        viewModel.loadingState.g(true);
        // MediaLoader is started with no completion callback passed to BackgroundRunner.
        BackgroundRunner.execute(new MediaLoader(viewModel, fragment.getActivity(), 1), null);
        // The options menu is rebuilt now that the permission is granted.
        fragment.getActivity().invalidateOptionsMenu();
    }
}
