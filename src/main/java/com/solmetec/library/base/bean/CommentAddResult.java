/*
 * Carries the comment returned after a comment is added, and implements ConvertData by parsing a
 * JSON element into this type with Gson.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

@Keep
public class CommentAddResult extends BaseResult implements ConvertData<CommentAddResult> {

    private CommentBean data;

    /**
     * 评论数据的转换
     *
     * @param reader json数据读取器
     * @return 转换后的数据类型
     * @throws Exception 转换时异常
     */
    @Override
    public CommentAddResult convert(JsonElement reader) throws Exception {
        // Builds a new result from the element on every call; the receiver's own fields are
        // neither read nor changed.
        Gson jsonParser = new Gson();
        CommentAddResult result = jsonParser.fromJson(reader, CommentAddResult.class);
        return result;
    }

    public CommentBean getData() {
        return data;
    }
}
