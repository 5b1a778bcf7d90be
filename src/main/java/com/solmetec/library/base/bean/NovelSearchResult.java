/*
 * Page of novel search results for the paging interface: a total count, the matched list, and a
 * latest list used as recommendations. getDataList switches to the recommendations only when
 * called with type 1 and the match list is null or empty. Any other type gets list, even when it
 * is empty.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.solmetec.library.utils.ListUtils;

import java.util.List;

@Keep
public class NovelSearchResult implements PageData<NovelSearchBean> {

    private int count;

    private List<NovelSearchBean> list;
    private List<NovelSearchBean> latest;

    public List<NovelSearchBean> getList() {
        return list;
    }

    public void setList(List<NovelSearchBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return count;
    }

    public List<NovelSearchBean> getRecommendList() {
        return latest;
    }

    @Override
    public List<NovelSearchBean> getDataList(int type) {
        // 类型 1 且结果为空时返回推荐列表
        if (type == 1) {
            if (ListUtils.isEmpty(list)) {
                return latest;
            }
        }
        return list;
    }
}
