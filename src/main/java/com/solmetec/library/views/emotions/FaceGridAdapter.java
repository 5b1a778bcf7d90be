/*
 * Grid adapter for one emoji page, with two modes chosen by type. Type 1 shows each face's title
 * as large black text, and clicks yield that title. Other types show an image loaded with Glide
 * above the title, and clicks yield a [#id] code that EmojiItemClickHelper inserts. getView builds
 * a new view on every call and never reuses convertView.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solmetec.library.utils.FaceUtils;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {


    private Context context;
    /**
     * Edge length of a cell in pixels, computed by the page builder from the screen width.
     */
    private int itemSize;
    private List<FaceUtils.FaceBean> faces;
    private int type;

    public FaceGridAdapter(Context context, List<FaceUtils.FaceBean> faces, int itemSize, int type) {
        this.context = context;
        this.faces = faces;
        this.itemSize = itemSize;
        this.type = type;
    }

    @Override
    public int getCount() {
        return faces.size();
    }

    @Override
    public String getItem(int position) {
        // This string is what gets inserted into the editor when the cell is clicked; for types
        // other than 1, id 12 gives "[#12]".
        if (type == 1){
            return faces.get(position).title;
        } else {
            return "[#" + faces.get(position).id + "]";
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (type == 1) {
            TextView child = new TextView(context);
            // Padding is a tenth of the cell on each side, so a 120 px cell leaves a 96 px text
            // area.
            child.setPadding(itemSize/10, itemSize/10, itemSize/10, itemSize/10);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
            child.setLayoutParams(layoutParams);
            child.setTextColor(Color.BLACK);
            child.setText(faces.get(position).title);
            // The float overload of setTextSize is in scaled pixels, so this is 24 sp.
            child.setTextSize(24f);
            view = child;
        } else {
            LinearLayout child = new LinearLayout(context);
            child.setOrientation(LinearLayout.VERTICAL);
            child.setGravity(Gravity.CENTER_HORIZONTAL);

            ImageView imageView = new ImageView(context);
            // An eighth of the cell is used as padding on each side: a 174 px cell gets 21 px per
            // side, leaving 132 px for the image.
            imageView.setPadding(itemSize/8, itemSize/8, itemSize/8, itemSize/8);
            AbsListView.LayoutParams imageParams = new AbsListView.LayoutParams(itemSize, itemSize);
            imageView.setLayoutParams(imageParams);
            String title = faces.get(position).title;
            // Glide loads the image asynchronously, so the cell can appear before its picture
            // does.
            Glide.with(context).load(faces.get(position).url+"!face-100").into(imageView);
            child.addView(imageView);

            TextView textView = new TextView(context);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(textParams);
            textView.setText(title);
            child.addView(textView);
            view = child;
        }
        return view;
    }

}
