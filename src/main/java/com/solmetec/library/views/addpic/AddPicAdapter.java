/*
 * Binds the grid's image list, one cell per Uri: an empty Uri string marks the add tile and any
 * other Uri is a picture. GenericAdapter drives it. It calls createView and createViewHolder when
 * a fresh cell is needed and bindView each time a cell is shown. Every tap is passed to
 * AddPicCallback, so the owning view keeps the list and decides what picking, deleting or viewing
 * does.
 */
package com.solmetec.library.views.addpic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.utils.GlideUtils;

/**
 * 添加图片的gridview适配器
 */

public class AddPicAdapter extends GenericAdapter<Uri, PicViewHolder> {
    /**
     * Every click handler calls this without a null check, so the owner must supply a non-null
     * callback.
     */
    private AddPicCallback callback;

    public AddPicAdapter(Context context, AddPicCallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * 设置适配器的布局
     */
    @Override
    public View createView(LayoutInflater inflater, int position) {
        // With a null root, the layout_ attributes on the item layout's root element are not
        // applied.
        return inflater.inflate(LayoutRes.reprot_img_item, null);
    }

    /**
     * 设置ViewHolder
     */
    @Override
    public PicViewHolder createViewHolder(final View v, int position) {
        ImageView imageView = (ImageView) v.findViewById(ViewIds.report_item_iv);
        Button deleteButton = (Button) v.findViewById(ViewIds.report_item_bt);
        return new PicViewHolder(imageView, deleteButton);
    }

    /**
     * 填充UI
     */
    @Override
    public void bindView(final PicViewHolder viewHolder, final Uri uri, final int position) {
        // A recycled cell still shows the previous item's image, so both branches set one. uri
        // must be non-null, since toString is called on it.
        if (!TextUtils.isEmpty(uri.toString())) {
            GlideUtils.loadImage(viewHolder.imageView, uri, null);
        } else {
            viewHolder.imageView.setImageResource(DrawableIds.pic_pl_img_add);
        }
        // Clears any listener left from an earlier binding before the branch below installs the
        // right one.
        viewHolder.imageView.setOnClickListener(null);
        viewHolder.deleteButton.setVisibility(View.VISIBLE);
        // position is captured at bind time. It stays correct because each removal goes through
        // setData, which rebinds the visible cells with their new positions.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            //删除图片
            @Override
            public void onClick(View view) {
                callback.removeImage(position);
            }
        });
        // The add tile gets the picker handler and an INVISIBLE delete button, which, unlike GONE,
        // keeps its layout space.
        if (uri.toString().equals("")) {
            //添加图片的按钮
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.pickImageSource();
                }
            });
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(viewHolder.imageView, uri);
                }
            });
        }

    }
}
