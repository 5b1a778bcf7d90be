package com.solmetec.library.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.github.mivaza.e;
import com.umeng.umzid.pro.cj;
import com.umeng.umzid.pro.dn;
import com.umeng.umzid.pro.ha;
import com.umeng.umzid.pro.jh;
import com.umeng.umzid.pro.ob;
import com.umeng.umzid.pro.xb;
import com.umeng.umzid.pro.yb;
import com.umeng.umzid.pro.zb;
import com.solmetec.library.base.bean.RecordLookBean;
import com.solmetec.library.base.bean.UmengLookBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide page-tracking state. instance is assigned in onCreate, so getInstance() returns
 * null before that.
 */
public class BaseApplication extends Application {

    public RecordLookBean previousRecordLookBean = new RecordLookBean();
    private RecordLookBean recordLookBean = new RecordLookBean();
    /**
     * reportGotoPage reads this without a null check, so onCreate seeds it before any activity
     * starts. reportLookDuration replaces it afterwards.
     */
    private static UmengLookBean umengLookBean;
    private List<UmengLookBean> umengLookBeans = new ArrayList<UmengLookBean>();
    protected static BaseApplication instance;
    /**是否初始化*/
    private boolean initialized = false;
    public static Locale locale;

    public static long launchTime;
    public static void setUmengLookBean(UmengLookBean umengLookBean) {
        BaseApplication.umengLookBean = umengLookBean;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static UmengLookBean getUmengLookBean() {
        return umengLookBean;
    }

    public RecordLookBean getRecordLookBean() {
        return recordLookBean;
    }

    public void setRecordLookBean(RecordLookBean recordLookBean) {
        this.recordLookBean = recordLookBean;
    }

    /**
     * Keeps at most the two most recent beans, newest last. A bean that is equal to one already
     * present is moved to the end. For example, [A, B] plus C gives [B, C], and [A, B] plus A
     * gives [B, A].
     */
    public void addUmengLookBean(UmengLookBean umengLookBean) {
        if (umengLookBeans.contains(umengLookBean)) {
            int index = umengLookBeans.indexOf(umengLookBean);
            umengLookBeans.remove(index);
        }
        umengLookBeans.add(umengLookBean);
        if (umengLookBeans.size() > 2) {
            umengLookBeans.remove(0); //清除第0个信息；
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page reported gets "desktopCold" as the page it came from.
        umengLookBean = new UmengLookBean();
        umengLookBean.setCurrent_page_id("desktopCold");
        instance = this;
        //实例化缓存
        ha.b installer = ha.a(this);
        // 20L * 1024 * 1024 = 20,971,520.
        installer.a(20L * 1024 * 1024);
        installer.a(new ob<File>() {

            @Override
            public File get() {
                // Evaluated on each get() call, not at setup.
                return getCacheDir();
            }
        });
        ha diskCache = installer.a();

        //实例化内存缓存
        yb memoryCacheParams = zb.a();
        memoryCacheParams.a(new xb() {

        });

        cj.b builder = jh.a(this, e.a());
        builder.a(diskCache);
        builder.a(memoryCacheParams);
        builder.a(new ob<Boolean>() {
            @Override
            public Boolean get() {
                return true;
            }
        });

        builder.a(Bitmap.Config.ARGB_8888);
        // Every builder setting above must be applied before this call.
        cj config = builder.a();
        com.github.mivaza.a.a(dn.a(getApplicationContext(), config));
    }
}
