/*
 * Describes one tab in a novel ranking bar: a display name, a rank type code, a background
 * resource id and a selected flag toggled by the UI. Equality uses only the name and type.
 * Flipping isSeleted or changing bgResId therefore never changes how a tab is matched in lists or
 * hashed in sets.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class NovelRankTabBean implements Serializable {
    private int rankType;
    private String rankName;
    private boolean isSeleted = false;
    private int bgResId;

    public NovelRankTabBean(String rankName,int rankType) {
        this.rankName = rankName;
        this.rankType = rankType;
    }

    /**
     * Chains to the two-argument constructor first, then adds the background resource id; with the
     * other constructor bgResId stays 0.
     */
    public NovelRankTabBean(String rankName,int rankType, int bgResId) {
        this(rankName,rankType);
        this.bgResId = bgResId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NovelRankTabBean.class != obj.getClass()) {
            return false;
        }
        NovelRankTabBean bean = (NovelRankTabBean) obj;
        if(rankType != bean.rankType){
            return false;
        }
        // Null-safe name comparison: two null names match, but a null and a non-null name do not.
        return rankName == bean.rankName || (rankName != null && rankName.equals(bean.rankName));
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 combination over the same two fields that equals uses; a null name with
        // rankType 3 gives 31*(31*17+0)+3 = 16340.
        int result = 17;
        result = 31 * result + (rankName == null ? 0 : rankName.hashCode());
        result = 31 * result + rankType;
        return result;
    }
}
