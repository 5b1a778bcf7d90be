package com.umeng.umzid.pro;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * FragmentPagerAdapter base; subclasses give getItem and getCount.
 */
public abstract class eq extends FragmentPagerAdapter {

    public eq(FragmentManager fm) {
        super(fm);
    }
}
