/*
 * Comic counterpart of NovelSearchResult with the same fallback. getDataList(1) returns latest
 * when the matched list is null or empty, and every other type returns list as it is, possibly
 * null. count has no setter and is filled only by deserialization.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.solmetec.library.utils.ListUtils;

import java.util.List;

@Keep
public class SearchResult implements PageData<ComicBean> {

    private int count;
    private List<ComicBean> list;
    private List<ComicBean> latest;



    public List<ComicBean> getList() {
        return list;
    }

    public void setList(List<ComicBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * 获取推荐列表
     */
    public List<ComicBean> getRecommendList() {
        return latest;
    }

    @Override
    public List<ComicBean> getDataList(int type) {
        // 类型 1 且结果为空时返回推荐列表
        if (type == 1) {
            if (ListUtils.isEmpty(list)) {
                return latest;
            }
        }
        return list;
    }
}
