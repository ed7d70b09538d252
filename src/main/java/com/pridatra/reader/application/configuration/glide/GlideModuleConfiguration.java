/*
 * Configures Glide at startup. Images decode as RGB_565, and the memory cache and bitmap pool each
 * get one eighth of the maximum heap. The disk cache lives in internal cache storage.
 * registerComponents then clears memory, loads GlideUrl through HttpUrlConnection and lowers the
 * memory category.
 */
package com.pridatra.reader.application.configuration.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class GlideModuleConfiguration implements GlideModule {

	private int memorySize;
	private int diskSize;

	public GlideModuleConfiguration() {
		// 50 × 1024 × 1024 = 52,428,800 bytes of disk cache.
		diskSize = 50 * 1024 * 1024;
		// The cast binds before the division, so the heap limit becomes an int first. A 256 MB
		// limit gives 32 MB, and that 32 MB is used by both the cache and the pool.
		memorySize = (int) Runtime.getRuntime().maxMemory() / 8;
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
		builder.setMemoryCache(new LruResourceCache(memorySize));
		builder.setBitmapPool(new LruBitmapPool(memorySize));
		builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		glide.clearMemory();
		glide.register(GlideUrl.class, InputStream.class, new HttpUrlGlideUrlLoader.Factory());
		glide.setMemoryCategory(MemoryCategory.LOW);
	}
}
