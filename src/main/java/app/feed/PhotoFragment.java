/*
 * Shows one photo, whose URL comes from the fragment arguments, loading it with Glide into the
 * preview layout's photo view while the base class loading view is shown. readArguments runs in
 * onCreate, so photoUrl is set before onCreateView starts the load. The load runs only when the
 * content view is first created.
 */
package app.feed;

import com.torvivex.justdating.activity.base.BaseFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.binding2.FeedPhotoPreviewBinding;

public class PhotoFragment extends BaseFragment {
    private FeedPhotoPreviewBinding binding;

    /**
     * Stays null when the fragment has no arguments.
     */
    private String photoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and loading happen only for the first view; later calls return the kept
        // content view.
        if (getContentView() == null) {
            binding = FeedPhotoPreviewBinding.inflate(inflater, container, false);
            setContentView(binding.getRoot());
            showLoadingView();
            loadPhoto();
        }
        return getContentView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadPhoto() {
        // Glide.with(this) ties the request to this fragment's lifecycle. fitCenter scales the
        // image to fit inside the view.
        Glide.with(this)
                .load(photoUrl)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The loading view is hidden on failure too. Returning false lets Glide go
                        // on to its normal error handling for the target.
                        hideLoadingView();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into the photo view itself.
                        hideLoadingView();
                        return false;
                    }
                })
                .into(binding.photoView);
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }

        photoUrl = getArguments().getString("STRING_PHOTO_URL");
    }
}
