/*
 * A plain holder whose two public fields are set by the constructor and can be reassigned later by
 * any caller.
 */
package com.solmetec.library.views.addpic;

import android.widget.Button;
import android.widget.ImageView;

/**
 * Views of one AddPicAdapter row: the picture and its delete button.
 */
public class PicViewHolder {
    public ImageView imageView;
    public Button deleteButton;

    public PicViewHolder(ImageView imageView, Button deleteButton) {
        this.imageView = imageView;
        this.deleteButton = deleteButton;
    }
}
