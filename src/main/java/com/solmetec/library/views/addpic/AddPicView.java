/*
 * Shows chosen image Uris in a non-scrolling GridView through AddPicAdapter, with an empty Uri
 * marking the add tile, and serves as that adapter's AddPicCallback. Tapping the add tile opens a
 * list dialog. Choice 1 requests camera permission and starts the camera; any other choice
 * requests storage permission and starts the gallery picker. Both results return to the hosting
 * Activity's onActivityResult under request codes 102 and 101, so the view's Context must be an
 * Activity. Deleting edits the list here and pushes it to the adapter again; picture taps go to
 * the optional ItemClickListener.
 */
package com.solmetec.library.views.addpic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.umzid.pro.PermissionHelper;
import com.solmetec.library.ArrayRes;
import com.solmetec.library.LayoutRes;
import com.solmetec.library.StringRes;
import com.solmetec.library.StyleableAttributes;
import com.solmetec.library.ViewIds;
import com.solmetec.library.utils.DateUtils;
import com.solmetec.library.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择
 */

public class AddPicView extends RelativeLayout implements AddPicCallback {
    private ScallerGridView gridView;
    private AddPicAdapter adapter;
    /**
     * Working list behind the grid. The adapter copies it in setData, so each change here must be
     * followed by adapter.setData.
     */
    private ArrayList<Uri> uris;
    /**
     * Empty Uri that marks the add tile; AddPicAdapter tests for an empty string to draw it.
     */
    private Uri addButtonUri = Uri.parse("");
    /**
     * Set by generateFileName to the name of the file the camera was last asked to write under
     * Pictures/mkz.
     */
    public String imageFileName;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 自定义点击事件 每个可能接入页面有一些特殊的功能要自己处理每个点击事件 通过接口回调给外部
     */
    private ItemClickListener customCallback;
    /**
     * 删除图片的点击事件
     */
    public DeleteCallback deleteCallback;

    /**
     * This constructor builds the grid, the adapter and the list, which starts with the add tile
     * alone. The one-argument constructor sets only the context.
     */
    public AddPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = getResources().obtainAttributes(attrs, StyleableAttributes.AddPicView);
        typedArray.getInteger(StyleableAttributes.AddPicView_numColumns, 4);
        View view = LayoutInflater.from(context).inflate(LayoutRes.addpicview, this, true);
        gridView = (ScallerGridView) view.findViewById(ViewIds.pic_gridview);
        // Starts with one column; setNumColumns changes it afterwards.
        gridView.setNumColumns(1);
        adapter = new AddPicAdapter(context, this);
        uris = new ArrayList<>();
        uris.add(addButtonUri);
        gridView.setAdapter(adapter);
        adapter.setData(uris);
    }

    public AddPicView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Formats DateUtils.now() with %d, so now() must return an integral type, and keeps the
     * resulting name in imageFileName.
     */
    private String generateFileName() {
        imageFileName = String.format("%d.jpg", DateUtils.now());
        return imageFileName;
    }

    // 裁减后的图片临时目录
    public static File getCropTempFile() {
        // Every call returns the same temp.jpg at the root of external storage.
        File cropTempDirectory = Environment.getExternalStorageDirectory();
        File cropTempFile = new File(cropTempDirectory, "temp.jpg");
        return cropTempFile;
    }

    /**
     * The authority must match a FileProvider declared for the app, and the file must lie inside
     * one of that provider's configured paths, or getUriForFile throws IllegalArgumentException.
     */
    public Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(context, "com.solmetec.mkz.provider", file);
    }

    @Override
    public void pickImageSource() {
        // choice is the index tapped in the mkz_avatar_source list, so that array's order must
        // agree with the check below.
        DialogUtils.showListDialog((Activity) context, getResources().getStringArray(ArrayRes.mkz_avatar_source), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int choice) {
                // Index 1 takes the camera branch; every other index, including 0, takes the
                // gallery branch.
                if (choice == 1) {
                    PermissionHelper.request((Activity) getContext(), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(Boolean success) {
                            if (success) {
                                // The camera result comes back to the host Activity under request
                                // code 102.
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // 拍照后的照片的这里是存放在这个路径下面
                                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                    // Reached only when external storage is mounted; otherwise no
                                    // EXTRA_OUTPUT is set and the camera starts without a target
                                    // file.
                                    File rootDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mkz");
                                    if (!rootDirectory.exists()) {
                                        rootDirectory.mkdir();
                                    }
                                    File imageFile = new File(rootDirectory, generateFileName());
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                                        uri = Uri.fromFile(imageFile);
                                    } else {
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        uri = getUriForFile(imageFile);
                                    }
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                }
                                ((Activity) context).startActivityForResult(intent, 102);
                            } else {
                                // When camera permission is denied, only an explanation dialog
                                // with no listeners appears and nothing is launched.
                                DialogUtils.showCommonDialog((Activity) getContext(),
                                        getResources().getString(StringRes.mkz_no_camera_permission_title),
                                        getResources().getString(StringRes.mkz_no_camera_permission_tip), false,
                                        getResources().getString(StringRes.mkz_i_know), getResources().getString(StringRes.mkz_cancel), null, null);
                            }
                        }
                    }, Manifest.permission.CAMERA);
                } else {

                    // Gallery picking needs WRITE_EXTERNAL_STORAGE. Once granted, ACTION_PICK over
                    // external images starts under request code 101; on denial the helper's denied
                    // message is shown.
                    PermissionHelper.request((Activity) context, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(Boolean success) {
                            if (success) {
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                ((Activity) context).startActivityForResult(intent, 101);
                            } else {
                                PermissionHelper.showDenied((Activity) context, context.getString(StringRes.mkz_no_photo_permission_tip));
                            }
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }
            }
        });
    }

    /**
     * Called from a cell's delete button with that cell's index. It notifies deleteCallback,
     * removes the entry, appends the add tile again and republishes the list.
     */
    @Override
    public void removeImage(int position) {
        if (deleteCallback != null) {
            deleteCallback.onDelete();
        }
        // An index outside the list throws IndexOutOfBoundsException.
        uris.remove(position);
        uris.add(addButtonUri);
        adapter.setData(uris);
    }

    /**
     * Picture taps reach the outside only when setCustomClickCallBack has supplied a listener;
     * otherwise they are dropped.
     */
    @Override
    public void onItemClick(ImageView imageView, Uri uri) {
        if (customCallback != null)
            customCallback.onItemClick(imageView, uri);
    }

    /**
     * 设置自定义点击事件
     */
    public void setCustomClickCallBack(ItemClickListener customCallback) {
        this.customCallback = customCallback;
    }

    /**
     * 设置最大图片数量 过时了,没有了
     */
    public void setMaxCounts(int maxCounts) {
    }


    /**
     * Works only after the attribute constructor has built the grid.
     */
    public void setNumColumns(int numColumns) {
        gridView.setNumColumns(numColumns);
    }

    /**
     * 设置删除图片时候的回调
     */
    public void setOnDeleteCallBack(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * Notified before the entry is removed from the list.
     */
    public interface DeleteCallback {
        void onDelete();
    }
}
