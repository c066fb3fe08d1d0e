/*
 * A Matisse picker filter that rejects GIF items whose pixel bounds fall below the minimum width
 * or height, or whose byte size is above the maximum; other types pass untouched.
 */
package com.cynolix.smart.utils;

import android.content.Context;
import android.graphics.Point;

import com.cynolix.setting.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Collections;
import java.util.Set;

/**
 * Refuses GIFs smaller than mMinWidth x mMinHeight pixels or larger than mMaxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return Collections.singleton(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        // Bounds come from decoding the content URI, and a null return means the item is accepted.
        // With limits of 100x100 and 5 MB, a 200x80 GIF fails on height alone.
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_gif));
        }
        return null;
    }
}
