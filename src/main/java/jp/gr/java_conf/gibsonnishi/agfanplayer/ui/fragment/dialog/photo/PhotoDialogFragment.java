/*
 * Builds a dialog whose only content is an ImageView, which Glide fills from the "url" argument.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.fragment.dialog.photo;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * A tweet's photo, loaded with Glide from the "url" argument.
 */
public class PhotoDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        // Adjusting view bounds lets the view's height follow the photo's aspect ratio.
        imageView.setAdjustViewBounds(true);
        Glide.with(this).load(requireArguments().getString("url")).into(imageView);
        return new AlertDialog.Builder(requireContext()).setView(imageView).create();
    }
}
