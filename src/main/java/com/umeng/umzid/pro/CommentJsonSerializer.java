/*
 * Turns a CommentBean into a JSON string, using a fresh default Gson on every call.
 */
package com.umeng.umzid.pro;

import com.google.gson.Gson;
import com.solmetec.library.base.bean.CommentBean;

/**
 * Writes a comment as JSON, to hand it on to the reply page.
 */
public class CommentJsonSerializer {
    public String serialize(CommentBean comment) {
        return new Gson().toJson(comment);
    }
}
