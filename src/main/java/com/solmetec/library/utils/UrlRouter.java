package com.solmetec.library.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solmetec.library.base.BaseApplication;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class UrlRouter {

    /**
     * 路由表，key 为正则，查找时按正则匹配 key
     */
    private static Map<String, String> routeTable = new TreeMap<String, String>() {
        @Override
        public String get(Object key) {
            if (key != null && key instanceof String) {
                String keyString = (String) key;
                Iterator<String> iterator = keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (keyString.matches(next)) {
                        key = next;

                        break;
                    }
                }
            }

            return super.get(key);
        }
    };

    static {
        routeTable.put("app://\\d+/", "mkzread://detail?id=%s");
        routeTable.put("app://\\d+/\\D*/", "mkzread://detail?id=%s&action=%s");

        routeTable.put("app://\\d+/\\d+/", "mkzread://read?id=%s&extra_chapter_id=%s");
        routeTable.put("app://\\d+/\\d+/\\D*/", "mkzread://read?id=%s&extra_chapter_id=%s&action=%s");
    }

    public static <L> L getQueryParam(Intent intent, String key, L def) {
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                Object param = null;
                // The default's type selects the parser; an absent String parameter gives null and
                // falls back to def, as does a default of any other type.
                if (def instanceof String) {
                    param = uri.getQueryParameter(key);
                } else if (def instanceof Integer) {
                    param = ParseUtils.parseInt(uri.getQueryParameter(key), (int) def);
                } else if (def instanceof Boolean) {
                    param = uri.getBooleanQueryParameter(key, (boolean) def);
                } else if (def instanceof Float) {
                    param = ParseUtils.parseFloat(uri.getQueryParameter(key), (float) def);
                } else if (def instanceof Long) {
                    param = ParseUtils.parseLong(uri.getQueryParameter(key), (long) def);
                }

                if (param != null) {
                    return (L) param;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return def;
    }

    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (!(url.startsWith("https:") || url.startsWith("http:")) || url.contains("MkzSafariOpen")) {
            String format = routeTable.get(url);
            if (StringUtils.isNotEmpty(format)) {
                url = String.format(format, url.replace("app://story/", "")
                        .replace("app://", "")
                        .replace("vip/comic/discount/", "")
                        .replace("gallery/", "")
                        .replace("comic/comment/hot/", "")
                        .replace("comic/comment/latest/", "")
                        .replace("comic/comment/detail/", "")
                        .replace("book/info/", "")
                        .replace("stack/","")
                        .replace("post/","")
                        .split("/"));
            }

        } else {
            int index = url.indexOf('?');
            if (index > 0) {
                url = "xmtj://yh/web?url=" + url + "&" + url.substring(index + 1);
            } else {
                url = "xmtj://yh/web?url=" + url;
            }
        }
        if (url.contains("#")) {
            // Escapes every "#" so Uri.parse does not treat the rest as a fragment.
            url = url.replaceAll("#", "%23");
        }
        return url;
    }

    public static void openUrl(String url) {
        url = resolveUrl(url);
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                AppLog.logDebug(e.getMessage());
            }
        }
    }
}
