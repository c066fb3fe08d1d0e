/*
 * A Matisse picker filter that rejects videos longer than the limit given to the constructor. A
 * rejection is reported as a dialog with a string-resource message. Items it does not check, and
 * videos within the limit, pass with a null result.
 */
package com.cynolix.smart.utils;

import android.content.Context;
import android.util.Log;

import com.cynolix.setting.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.Set;

public class VideoSizeFilter extends Filter {
    /**
     * Compared directly with item.duration, so it must be in the same unit as that field.
     */
    private int mMaxDuration;

    public VideoSizeFilter(int maxDuration) {
        mMaxDuration = maxDuration;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        Log.i("GifSizeFilter", "constraintTypes: ");
        return MimeType.ofVideo();
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        Log.i("GifSizeFilter", "filter: " + item.duration);
        // needFiltering decides from constraintTypes, which here are the video MIME types, whether
        // this item is checked at all.
        if (!needFiltering(context, item)) {
            return null;
        }
        Log.i("GifSizeFilter", "filter: " + item.duration);
        PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        Log.i("GifSizeFilter", "filter: "+item.size+" "+item.duration);
        // A duration equal to the limit still passes; only a strictly longer video is rejected.
        if (item.duration > mMaxDuration) {
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.error_video));
        }
        return null;
    }
}
