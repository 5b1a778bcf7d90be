/*
 * A single-method listener that receives the tapped ImageView and its picture Uri, with the same
 * signature as AddPicCallback.onItemClick.
 */
package com.solmetec.library.views.addpic;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Tap on a picked picture of AddPicView, handed to the page that hosts it.
 */
public interface ItemClickListener {

    void onItemClick(ImageView imageView, Uri uri);
}
