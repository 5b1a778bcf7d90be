/*
 * Shows picked image Uris in a four-column RecyclerView through NineGridAdapter and answers that
 * adapter's AddPicCallback. The view owns the uris list, which starts with the empty add-tile Uri
 * and is pushed to the adapter with setItems after each change. Tapping the add tile opens a
 * source dialog. Choice 1 requests camera permission and starts the camera under request code 102;
 * any other choice requests storage permission and starts the gallery picker under 101. Results
 * therefore reach the hosting Activity, which the Context must be. getListData returns the picked
 * Uris without the add tile, and removeImage compares the count with maxCount to decide whether to
 * restore the add tile.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.umzid.pro.PermissionHelper;
import com.umeng.umzid.pro.GridSpaceItemDecoration;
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

public class NineGridImageView extends RelativeLayout implements AddPicCallback {
    //用于存放图片路径
    private ArrayList<Uri> uris = new ArrayList();
    //默认添加图片加号的uri
    private Uri addButtonUri = Uri.parse("");
    private RecyclerView recyclerView;
    private NineGridAdapter adapter;
    /**
     * Name of the file the camera was last asked to write under Pictures/mkz, set by
     * generateFileName.
     */
    public String imageFileName;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 限制图片最大值
     */
    private int maxCount = 9;

    /**
     * This constructor creates the RecyclerView and the adapter. The adapter starts with an empty
     * list and then receives uris, holding just the add tile, through setItems.
     */
    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = getResources().obtainAttributes(attrs, StyleableAttributes.AddPicView);
        View view = LayoutInflater.from(context).inflate(LayoutRes.mkz_layout_pic_add, this, true);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.add_pic_view);
        // Four tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NineGridAdapter(new ArrayList<Uri>(), context, this);
        uris.add(addButtonUri);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(10, 10, 4));
        adapter.setItems(uris);
    }

    /**
     * Sets only the context. recyclerView and adapter stay null, and uris is the empty list from
     * its field initializer, with no add tile.
     */
    public NineGridImageView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the name from DateUtils.now() formatted with %d plus .jpg and stores it in
     * imageFileName. Two calls that see the same now() value produce the same name.
     */
    private String generateFileName() {
        imageFileName = String.format("%d.jpg", DateUtils.now());
        return imageFileName;
    }

    // 裁减后的图片临时目录
    public static File getCropTempFile() {
        // Every call returns the same temp.jpg at the external storage root.
        File cropTempDirectory = Environment.getExternalStorageDirectory();
        File cropTempFile = new File(cropTempDirectory, "temp.jpg");
        return cropTempFile;
    }

    public Uri getUriForFile(File file) {
        // The authority must match a FileProvider declared for the app, and the file must sit
        // inside one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.solmetec.mkz.provider", file);
    }

    @Override
    public void pickImageSource() {
        // choice is the index tapped in the mkz_avatar_source list. Index 1 takes the camera
        // branch; every other index takes the gallery branch.
        DialogUtils.showListDialog((Activity) context, getResources().getStringArray(ArrayRes.mkz_avatar_source), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int choice) {
                if (choice == 1) {
                    PermissionHelper.request((Activity) getContext(), new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(Boolean success) {
                            if (success) {
                                // The camera result returns to the host Activity's
                                // onActivityResult under request code 102.
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // 拍照后的照片的这里是存放在这个路径下面
                                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                                    // Reached only with external storage mounted, and the mkz
                                    // folder under the public Pictures directory is created if
                                    // absent. Without mounted storage, the camera starts with no
                                    // EXTRA_OUTPUT.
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
                                // with no listeners appears.
                                DialogUtils.showCommonDialog((Activity) getContext(),
                                        getResources().getString(StringRes.mkz_no_camera_permission_title),
                                        getResources().getString(StringRes.mkz_no_camera_permission_tip), false,
                                        getResources().getString(StringRes.mkz_i_know), getResources().getString(StringRes.mkz_cancel), null, null);
                            }
                        }
                    }, Manifest.permission.CAMERA);
                } else {

                    // Gallery picking needs WRITE_EXTERNAL_STORAGE. When granted, ACTION_PICK over
                    // external images starts under request code 101; otherwise the helper's denied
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
     * Called from a tile's delete icon with the entry's current index. The check reads the
     * adapter's item count rather than uris, so the adapter must hold the current list.
     */
    @Override
    public void removeImage(int position) {
        // At maxCount pictures (no add tile) a fresh add tile is appended after the removal, so
        // the list keeps its length; otherwise the entry is only removed.
        if (adapter.getItems().size() == maxCount && !uris.contains(addButtonUri)) {
            // Example: nine pictures and no tile, with position 3, leave eight pictures followed
            // by the tile, so the grid still shows nine entries.
            uris.remove(position);
            uris.add(addButtonUri);
        } else {
            // Example with maxCount 9: [a, b, tile] with position 1 becomes [a, tile], and the
            // tile that is already present stays last.
            uris.remove(position);
        }
        adapter.setItems(uris);
    }

    /**
     * Picture taps are ignored here; NineGridAdapter never calls this method.
     */
    @Override
    public void onItemClick(ImageView imageView, Uri uri) {
    }

    /**
     * 获取选择图片的list集合
     */
    public ArrayList<Uri> getListData() {
        // Builds a new list that skips every empty-string Uri, so [a, tile] yields [a], and
        // changing the result leaves uris untouched.
        ArrayList<Uri> list = new ArrayList<>();
        for (Uri uri : uris) {
            if (!TextUtils.isEmpty(uri.toString()))
                list.add(uri);
        }
        return list;
    }

    /**
     * 设置最大图片数量
     */
    public void setMaxCounts(int maxCounts) {
        // Takes effect at the next removeImage, which compares the adapter's item count with this
        // value; existing entries are not trimmed.
        this.maxCount = maxCounts;
    }

}
