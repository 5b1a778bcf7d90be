/*
 * Search result page that holds a total count, the main result list and a latest list, which
 * serves as the fallback recommendations when the first page has no results.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.solmetec.library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GeneralSearchResult implements PageData<SearchBean> {

    private int count;
    private List<? extends SearchBean> latest;
    private List<? extends SearchBean> list;

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<? extends SearchBean> getList() {
        return list;
    }

    public void setOriginalList(List<? extends SearchBean> originalList) {
        this.list = originalList;
    }

    public List<? extends SearchBean> getRecommendList() {
        return latest;
    }

    public void setRecommendList(List<? extends SearchBean> recommendList) {
        this.latest = recommendList;
    }

    public void setList(List<? extends SearchBean> list) {
        this.list = list;
    }

    @Override
    public List<SearchBean> getDataList(int index) {
        // Returns a new list on every call, filled from latest only when index is 1 and ListUtils
        // reports the result list empty. For example, page 1 with no results gives the latest
        // items, while page 2 with no results gives an empty list even if latest has items.
        List<SearchBean> list = new ArrayList<>();
        // 第一页且无搜索结果时返回推荐列表
        if (index == 1 && ListUtils.isEmpty(this.list)) {
            if (ListUtils.isNotEmpty(latest)) {
                list.addAll(latest);
            }
        } else {
            if (ListUtils.isNotEmpty(this.list)) {
                list.addAll(this.list);
            }
        }
        return list;
    }

}
