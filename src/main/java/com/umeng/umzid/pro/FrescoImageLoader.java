/*
 * Implements the big-image loader on Fresco's image pipeline. loadImage fetches the encoded bytes,
 * copies them into a file in the app cache directory and reports that File. It keeps the data
 * source under its request id so cancel can close it, and a new load under the same id first
 * cancels the old one. loadBitmap fetches a decoded image and hands the callback its own copy of
 * the bitmap. Pipeline callbacks run on the thread that delivers them, so callers must move to the
 * main thread themselves before touching views.
 */
package com.umeng.umzid.pro;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The big-image viewer's loader on Fresco: create() initialises Fresco with the app's pipeline config
 * and returns the loader, which fetches images into the cache folder or as bitmaps.
 */
public class FrescoImageLoader implements BigImageLoader {
    private final Context context;
    /**
     * Maps a request id to its open data source; every access holds this object's lock.
     */
    private final SparseArray<DataSource<?>> requests = new SparseArray<>();

    private FrescoImageLoader(Context context) {
        this.context = context;
    }

    public static BigImageLoader create(Context context, ImagePipelineConfig config) {
        // Both load methods call Fresco.getImagePipeline(), so create must have run before either
        // is used.
        Fresco.initialize(context, config);
        return new FrescoImageLoader(context);
    }

    @Override
    public synchronized void cancel(int requestId) {
        DataSource<?> request = requests.get(requestId);
        if (request != null) {
            request.close();
            requests.remove(requestId);
        }
    }

    @Override
    public void loadImage(final int requestId, final String url, final Callback callback, final int imageType) {
        // Closes any earlier data source under the same id before the new one replaces it in
        // requests.
        cancel(requestId);
        DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(Uri.parse(url)), null);
        synchronized (this) {
            requests.put(requestId, source);
        }
        source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                // A progressive fetch delivers intermediate results before the source is finished;
                // only the final, non-null result is written.
                if (!dataSource.isFinished() || result == null) {
                    return;
                }
                // The name comes from the URL's hash, so loading the same URL again writes over
                // the same file.
                File file = new File(context.getCacheDir(), "big_image_" + url.hashCode());
                try (InputStream in = new PooledByteBufferInputStream(result.get());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    callback.onSuccess(url, file, imageType);
                } catch (Exception e) {
                    callback.onFail(e);
                } finally {
                    // Releases the pooled buffer whether the copy succeeded or threw.
                    CloseableReference.closeSafely(result);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                callback.onFail(new Exception(dataSource.getFailureCause()));
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // getProgress is a fraction from 0 to 1, so 0.456 becomes 45.
                callback.onProgress((int) (dataSource.getProgress() * 100));
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    public void loadBitmap(int photoType, final String url, final BitmapCallback callback) {
        // This source is not stored in requests, so cancel cannot stop it.
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), null);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // Fresco reclaims the bitmap once onNewResultImpl returns, so a copy is handed
                    // on; a null bitmap produces no callback at all.
                    callback.onBitmapLoaded(url, bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onFail(new Exception(dataSource.getFailureCause()));
            }
        }, CallerThreadExecutor.getInstance());
    }
}
