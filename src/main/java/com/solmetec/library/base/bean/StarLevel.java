/*
 * Serializable pair of a numeric star level and its description text.
 */
package com.solmetec.library.base.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class StarLevel implements Serializable{
    private int level;
    private String des;

    public StarLevel() {
    }

    public StarLevel(int level, String des) {
        this.level = level;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StarLevel.class != obj.getClass()) {
            return false;
        }
        StarLevel other = (StarLevel) obj;
        // Only level decides equality, so two instances with different descriptions are equal.
        // hashCode returns the level itself, so level 3 hashes to 3.
        return level == other.level;
    }

    @Override
    public int hashCode() {
        return level;
    }
}
