/*
 * An interface only. Its three calls carry either an adapter position or the tapped ImageView with
 * its picture Uri back to whichever view implements it.
 */
package com.solmetec.library.views.addpic;

import android.net.Uri;
import android.widget.ImageView;

/**
 * What the picture grids' adapters ask of their view: open the picker from the add tile, remove
 * the picture at a position, and handle a tap on a picture.
 */
public interface AddPicCallback {

    void pickImageSource();

    void removeImage(int position);

    void onItemClick(ImageView imageView, Uri uri);
}
