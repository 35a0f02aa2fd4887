package com.galsarex.function;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class CacheBuilder {

	public static LruCache<Integer, Bitmap> getImgCacheSpace() {
		// Get the maximum available memory
		long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
		// One eighth of the heap limit in kilobytes; a 256 MB limit gives 262144 KB, so a 32768 KB
		// budget.
		final int cacheSize = (int) (maxMemory / 8);
		LruCache<Integer, Bitmap> mLruCache = new LruCache<Integer, Bitmap>(
				cacheSize) {
			// Entry size is in KB to match the budget unit; a bitmap under 1 KB counts as 0, so
			// tiny images never press on eviction.
			@Override
			protected int sizeOf(Integer key, Bitmap value) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
		return mLruCache;
	}

	public static LruCache<String, Bitmap> getImgCacheSpaceStrkey() {
		// Get the maximum available memory
		long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
		// Same KB budget as the Integer-keyed cache; each call builds a separate cache with its
		// own budget.
		final int cacheSize = (int) (maxMemory / 8);
		LruCache<String, Bitmap> mLruCache = new LruCache<String, Bitmap>(
				cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return value.getRowBytes() * value.getHeight() / 1024;
			}
		};
		return mLruCache;
	}

}
