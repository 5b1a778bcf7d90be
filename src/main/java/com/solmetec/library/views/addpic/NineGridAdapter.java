/*
 * Binds each Uri of a RecyclerView grid to a rounded image tile and resizes every tile to a size
 * computed once in the constructor. An empty Uri string draws the add drawable, opens the picker
 * through AddPicCallback.pickImageSource and hides the delete icon. Any other Uri loads through
 * GlideUtils and shows the delete icon. The delete icon passes the item's current index to
 * AddPicCallback.removeImage, so the owner edits the list and refreshes the adapter.
 */
package com.solmetec.library.views.addpic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.umzid.pro.BaseRecyclerAdapter;
import com.solmetec.library.DrawableIds;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.DisplayUtils;
import com.solmetec.library.utils.GlideUtils;

import java.util.List;

/**
 * 添加图片的recycleView适配器
 */
public class NineGridAdapter extends BaseRecyclerAdapter<Uri> {
    /**
     * These fields are overwritten on every bind, so they refer only to the views of the tile
     * bound most recently.
     */
    private RoundedImageView imageView;
    private ImageView deleteView;
    private AddPicCallback callback;
    //图片大小
    int[] gridSizes;

    public NineGridAdapter(List<Uri> data, Context mContext, AddPicCallback callback) {
        super(data, mContext);
        this.callback = callback;
        // bindItem uses index 0 as the tile width and index 1 as its height.
        gridSizes = DisplayUtils.computeGridSize(mContext, 15, 5, 4, 157, 157);
    }

    @Override
    protected void bindItem(ViewHolder holder, final Uri item) {
        imageView = (RoundedImageView) holder.getView(ViewIds.pic);
        deleteView = (ImageView) holder.getView(ViewIds.pic_del);
        ImageView picError = (ImageView) holder.getView(ViewIds.pic_error);
        TextView picUpload = (TextView) holder.getView(ViewIds.pic_upload);
        // The params are changed in place. The cast requires the image's parent in
        // mkz_view_pic_add to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = gridSizes[0];
        layoutParams.height = gridSizes[1];
        if (!TextUtils.isEmpty(item.toString())) {
            GlideUtils.loadImage(imageView, item, null);
            // A picture tile gets a listener that does nothing, replacing the picker listener a
            // recycled add tile may still carry.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            deleteView.setVisibility(View.VISIBLE);
        } else {
            //设置上传图片的加号
            imageView.setImageResource(DrawableIds.pic_pl_img_add);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.pickImageSource();
                }
            });
            // GONE, unlike INVISIBLE, lets the delete icon take no space on the add tile.
            deleteView.setVisibility(View.GONE);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time rather than captured at bind time, so it is
                // still right after earlier removals shift the list. If two entries hold equal
                // Uris, the first one is removed.
                callback.removeImage(data.indexOf(item));
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return LayoutRes.mkz_view_pic_add;
    }
}
