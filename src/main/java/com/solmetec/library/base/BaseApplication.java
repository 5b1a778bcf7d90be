/*
 * Application subclass that, when the process starts, publishes itself as the static instance,
 * seeds a starting page-tracking bean, and sets up the Fresco image pipeline over OkHttp before
 * initializing BigImageViewer with it. It also holds the page-tracking state the activities share:
 * a current and a previous RecordLookBean, a static UmengLookBean that pages read and replace, and
 * a short history of UmengLookBeans.
 */
package com.solmetec.library.base;

import android.app.Application;
import android.graphics.Bitmap;

import com.github.mivaza.OkHttpClientHolder;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.umeng.umzid.pro.FrescoImageLoader;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.solmetec.library.base.bean.RecordLookBean;
import com.solmetec.library.base.bean.UmengLookBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseApplication extends Application {

    /**
     * Holds the bean of the page that was current before the latest resume swapped in a new one;
     * activities assign this field directly.
     */
    public RecordLookBean previousRecordLookBean = new RecordLookBean();
    private RecordLookBean recordLookBean = new RecordLookBean();
    /**
     * Static, so it is read and replaced without an instance; it stays null until onCreate sets
     * it, and reportGotoPage dereferences it without a null check.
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
     * Keeps at most the two most recent distinct beans, newest last, because an equal entry is
     * removed first and so moves to the end. For example, [A, B] plus C gives [A, B, C] and then
     * the oldest is dropped, leaving [B, C]; [A, B] plus B gives [A, B] with no trim.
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
        // Seeded here so that the first page's reportGotoPage has a previous bean to fill in.
        umengLookBean = new UmengLookBean();
        umengLookBean.setCurrent_page_id("desktopCold");
        // Until this line runs, getInstance returns null.
        instance = this;
        //实例化缓存
        DiskCacheConfig.Builder diskCacheBuilder = DiskCacheConfig.newBuilder(this);
        // 20 MiB, that is 20 × 1024 × 1024 = 20,971,520 bytes.
        diskCacheBuilder.setMaxCacheSize(20L * 1024 * 1024);
        // The supplier points the disk cache at the app's private cache directory.
        diskCacheBuilder.setBaseDirectoryPathSupplier(new Supplier<File>() {

            @Override
            public File get() {
                return getCacheDir();
            }
        });
        DiskCacheConfig diskCache = diskCacheBuilder.build();

        //实例化内存缓存
        MemoryTrimmableRegistry trimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
        trimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {

            }
        });

        // Images are fetched through the shared client from OkHttpClientHolder.
        ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(this, OkHttpClientHolder.getClient());
        builder.setMainDiskCacheConfig(diskCache);
        builder.setMemoryTrimmableRegistry(trimmableRegistry);
        // Prefetching is always on.
        builder.setIsPrefetchEnabledSupplier(new Supplier<Boolean>() {
            @Override
            public Boolean get() {
                return true;
            }
        });

        // ARGB_8888 uses 4 bytes per pixel, so a 1000 × 1000 bitmap takes about 4 MB of memory.
        builder.setBitmapsConfig(Bitmap.Config.ARGB_8888);
        ImagePipelineConfig config = builder.build();
        // The config is fully built before it is wrapped in a FrescoImageLoader and handed to
        // BigImageViewer.
        com.github.mivaza.BigImageViewer.initialize(FrescoImageLoader.create(getApplicationContext(), config));
    }
}
