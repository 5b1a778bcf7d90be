/*
 * Implements PageData by returning its stored fields unchanged.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页评论（或某条评论的回复）及总数
 */
@Keep
public class CommentListResult implements PageData<CommentBean> {
    private int count;
    private List<CommentBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public List<CommentBean> getDataList(int index) {
        return list;
    }
}
