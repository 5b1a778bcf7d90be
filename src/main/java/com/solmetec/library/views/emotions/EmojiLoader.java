/*
 * Provides emoji data from two sources. One is a static map from names to drawable ids, consulted
 * when spans are rendered. The other is a list of emoji strings read from the emoji.json asset.
 * The map starts empty and must be filled before lookups return anything other than -1.
 */
package com.solmetec.library.views.emotions;

import android.content.Context;
import android.content.res.AssetManager;

import android.support.v4.util.ArrayMap;
import com.solmetec.library.utils.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class EmojiLoader {
    public static ArrayMap<String, Integer> emojiMap;

    static {
        emojiMap = new ArrayMap<>();
    }

    public static int lookupEmojiResource(int type, String key) {
        // Only type 2 consults the map; any other type logs a message and returns -1, and a
        // missing key also returns -1.
        if (type == 2) {
            Integer resId = emojiMap.get(key);
            return resId == null ? -1 : resId.intValue();
        } else {
            AppLog.logDebug("the emojiMap is null!! Handle Yourself ");
        }
        return -1;
    }

    public static String[] loadEmojiNames(Context context) {
        String[] array = null;
        BufferedReader in = null;
        try {
            AssetManager mngr = context.getAssets();
            // Each line is rejoined with a line break so that the whole asset parses as one JSON
            // array.
            InputStream is = mngr.open("emoji.json");
            StringBuffer sb = new StringBuffer();
            String line;
            in = new BufferedReader(new InputStreamReader(is));
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\r\n");
            }
            JSONArray jsonArray = new JSONArray(sb.toString());
            // An empty array leaves the result null, as does any read or parse failure, so callers
            // receive null in those cases.
            if (jsonArray.length() > 0) {
                array = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optString turns non-string entries into their text form.
                    array[i] = jsonArray.optString(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The reader is closed whether or not reading succeeded; errors while closing are only
            // printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
}
