package tiantian.xiaoshuo1.lfragment;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the images Volley loads, holding about an eighth of the memory the app may use.
 */
public class KLLruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public KLLruBitmapCache() {
        // maxMemory and sizeOf are both in bytes, so the limit is bytes. For example, a 256 MB
        // heap gives a 32 MB cache.
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counts bytes, not entries, so large bitmaps evict more.
        return value.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
