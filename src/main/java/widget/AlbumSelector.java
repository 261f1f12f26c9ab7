/*
 * Bridges an AddImageRecyclerView and the gallery: onAddClicked starts an ACTION_PICK for images
 * from the fragment, and handleResult, called from that fragment's result callback, adds the
 * picked URI to the attached view.
 */
package widget;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorratec.remote.set.help.view.AddImageRecyclerView;

/**
 * Picks images for an {@link AddImageRecyclerView}: its add cell opens the gallery from the
 * fragment, and the fragment hands the result back to add the chosen image.
 */
public class AlbumSelector {
    /**
     * handleResult accepts only results carrying this request code.
     */
    public static final int REQUEST_PICK_IMAGE = 3;

    private final Fragment fragment;
    private AddImageRecyclerView imagesView;

    public AlbumSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public void attach(AddImageRecyclerView imagesView) {
        this.imagesView = imagesView;
    }

    public void onAddClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, empty results and a missing attach are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && imagesView != null) {
            imagesView.addImage(data.getData());
        }
    }
}
