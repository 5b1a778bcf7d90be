/*
 * Keeps emoji faces and their groups in one shared instance, and turns face codes in text into
 * image tags. loadLocalFaces reads face1.json from the assets, keeps groups whose is_show is "1",
 * builds groupedFaces, then requests the remote list. The remote callback replaces groups and
 * regroups on the main thread. getAllFaces prefers the remote faces whenever any exist, so lookups
 * and grouping switch to them once they arrive.
 */
package com.solmetec.library.utils;

import android.content.Context;
import android.support.annotation.Keep;

import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.google.gson.Gson;
import com.umeng.umzid.pro.LibraryApi;
import rx.android.schedulers.AndroidSchedulers;
import com.solmetec.library.base.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FaceUtils {

    /**
     * Faces parsed from the bundled asset, used until a non-empty remote list exists.
     */
    private ArrayList<FaceBean> localFaces = new ArrayList<>();
    private ArrayList<FaceBean> remoteFaces = new ArrayList<>();

    public ArrayList<Group> groups = new ArrayList<>();
    public ArrayList<Map<String, ArrayList<FaceBean>>> groupedFaces = new ArrayList<>();

    private final Pattern emojiPattern = Pattern.compile("\\[#\\d+\\]");

    /**
     * The instance is created when InstanceHolder is first loaded, which the JVM does once.
     */
    private static class InstanceHolder {
        final static FaceUtils instance = new FaceUtils();
    }

    public static FaceUtils getInstance() {
        return InstanceHolder.instance;
    }

    public String getUrlById(String id){
        ArrayList<FaceBean> faces = getAllFaces();
        for (int i = 0; i< faces.size(); i++){
            // Linear scan. An unknown id is returned unchanged, and replaceFaceCodes treats that
            // as not found.
            if (id.equals(faces.get(i).id)) return faces.get(i).url;
        }
        return id;
    }

    public ArrayList<Map<String, ArrayList<FaceBean>>> getGroupedFaces() {
        return groupedFaces;
    }

    public String replaceFaceCodes(String origin) {
        Matcher matcher = emojiPattern.matcher(origin);

        while (matcher.find()) {
            String group = matcher.group();

            // Strips the brackets; for example, "[#12]" becomes the key "12".
            String realKey = group.replace("[#", "").replace("]", "");
            AppLog.logDebug("realKey = " + realKey);
            String url = getUrlById(realKey);
            AppLog.logDebug("url = " + url);
            // Codes without a URL stay as text. String.replace swaps every occurrence of the
            // matched code at once.
            if (!realKey.equals(url)) {
                origin = origin.replace(group, "<img src=\"" + url + "\">");
            }
        }
        AppLog.logDebug("origin = " + origin);
        return origin;
    }

    public void loadLocalFaces() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    BaseApplication.getInstance().getAssets().open("face1.json"), "utf-8"));
            Gson gson = new Gson();

            FaceResult result = gson.fromJson(reader, FaceResult.class);
            if (result != null) {
                localFaces = result.getList();
                groups.clear();
                for (int i = 0; i < result.getGroup().size(); i++) {
                    if ("1".equals(result.getGroup().get(i).is_show)) {
                        groups.add(result.getGroup().get(i));
                    }
                }
                groupFaces();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even when reading the asset failed, so remote faces can still fill the data.
        loadRemoteFaces(BaseApplication.getInstance());
    }

    private void loadRemoteFaces(Context context) {
        LibraryApi.service()
                .faceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FaceResult>() {
                    @Override
                    public void call(FaceResult faceResult) {
                        remoteFaces = faceResult.getList();
                        groups.clear();
                        for (int i = 0; i < faceResult.getGroup().size(); i++) {
                            if ("1".equals(faceResult.getGroup().get(i).is_show))
                                groups.add(faceResult.getGroup().get(i));
                        }
                        groupFaces();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    /**
     * Each visible group becomes a one-entry map from its id to its faces, in group order; a group
     * with no faces maps to an empty list.
     */
    private void groupFaces() {
        groupedFaces.clear();
        ArrayList<FaceBean> faces = getAllFaces();
        for (int i = 0; i < groups.size(); i++) {
            Map<String, ArrayList<FaceBean>> map = new HashMap<>();
            ArrayList<FaceBean> list = new ArrayList<>();
            for (FaceBean face : faces) {
                if (face.group_id.equals(groups.get(i).id)) {
                    list.add(face);
                }
            }
            map.put(groups.get(i).id + "", list);
            groupedFaces.add(map);
        }
        AppLog.logDebug("");
    }

    private ArrayList<FaceBean> getAllFaces() {
        // A null or empty remote list falls back to the local faces, loading them first if none
        // are loaded yet.
        if (remoteFaces != null && remoteFaces.size() > 0) {
            return remoteFaces;
        } else {
            if (localFaces == null || localFaces.size() == 0) {
                loadLocalFaces();
            }
        }
        return localFaces;
    }

    @Keep
    public static class FaceResult {
        private ArrayList<Group> group;
        private ArrayList<FaceBean> list;

        public ArrayList<Group> getGroup() {
            return group;
        }

        public ArrayList<FaceBean> getList() {
            return list;
        }
    }

    @Keep
    public static class Group {
        public String id;
        public String title;
        public String cover;
        public String is_show;
    }

    @Keep
    public static class FaceBean {
        public String id;
        public String group_id;
        public String title;
        public String url;
    }
}
