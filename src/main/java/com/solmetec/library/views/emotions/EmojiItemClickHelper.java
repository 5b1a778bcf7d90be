/*
 * Shared helper that turns a click on an emoji grid cell into text inserted at the cursor of one
 * registered EditText. getInstance returns a single, lazily created instance and keeps the latest
 * context in a static field used for span rendering. setEditText must be called before any clicks
 * arrive.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.solmetec.library.views.EditTextWithClearButton;

public class EmojiItemClickHelper {
    private EditText editText;
    private static Context appContext;

    private static EmojiItemClickHelper instance;

    public static EmojiItemClickHelper getInstance(Context context) {
        // The context is replaced on every call, even when the instance already exists, so span
        // rendering uses whichever context asked last.
        appContext = context;
        if (instance == null) {
            // The second null check inside the lock stops two threads from each building an
            // instance.
            synchronized (EmojiItemClickHelper.class) {
                if (instance == null) {
                    instance = new EmojiItemClickHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The editor that picked emoji go into; set it before any item is clicked.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public AdapterView.OnItemClickListener createItemClickListener(final int type) {

        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // Clicks coming from other adapters are ignored.
                if (adapter instanceof FaceGridAdapter) {
                    String pressedEmotion = ((FaceGridAdapter) adapter).getItem(position);
                    // editText must be set through setEditText before any item is clicked.
                    int cursor = editText.getSelectionStart();
                    StringBuilder sb = new StringBuilder(editText.getText()
                            .toString());
                    // Inserts at the selection start, so a selected range is kept rather than
                    // replaced; for example, text "ab" with the cursor at 1 and item "X" becomes
                    // "aXb".
                    sb.insert(cursor, pressedEmotion);
                    // An EditTextWithClearButton gets plain text; any other editor gets bracketed
                    // emoji names rendered as images with type 2.
                    if (editText instanceof EditTextWithClearButton) {
                        editText.setText(sb.toString());
                    } else {
                        editText.setText(EmojiSpanner.spanEmojis(
                                2, appContext, editText,
                                sb.toString()));
                    }
                    // The cursor then moves to the end of the whole text, not to just after the
                    // inserted emoji.
                    editText.setSelection(editText.getText().toString().length());
                }
            }
        };
    }
}
