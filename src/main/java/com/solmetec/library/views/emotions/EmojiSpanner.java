/*
 * Turns bracketed emoji names in a string, such as [smile] or names written in CJK characters,
 * into inline images sized from the target view's text size. Each match is looked up in
 * EmojiLoader's map, and each match whose drawable decodes is covered by an ImageSpan. All other
 * text is left as it is.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiSpanner {

    public static Spanned spanEmojis(int type, Context context, TextView view, String toSpan) {

        SpannableString spannable = new SpannableString(toSpan);

        final String ESC = "\\[";
        final String NAME_PATTERN = "[\u4e00-\u9fa5\\w]+";
        // Matches one or more CJK ideographs or word characters between square brackets; the whole
        // match, brackets included, is the lookup key.
        final String exp = ESC + "(" + NAME_PATTERN + ")" + "\\]";

        Resources res = context.getResources();
        Pattern pattern = Pattern.compile(exp);

        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            String emostr = matcher.group();
            int start = matcher.start();
            int end = start + emostr.length();

            Integer resId = EmojiLoader.lookupEmojiResource(type, emostr);

            if (resId != null) {
                // Images are scaled to 13/6 of the text size: 24 px text gives 24 * 13 / 6 = 52 px
                // squares.
                int size = (int) view.getTextSize() * 13 / 6;
                Bitmap bmp = BitmapFactory.decodeResource(res, resId);
                // When the drawable fails to decode, the bracketed text stays visible as plain
                // text.
                if (bmp != null) {
                    bmp = Bitmap.createScaledBitmap(bmp, size, size, true);
                    // Exclusive-exclusive means text typed at either edge of the emoji does not
                    // join the span.
                    spannable.setSpan(new ImageSpan(context, bmp), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }
}
