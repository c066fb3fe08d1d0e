// Stand-in for XPopup's ImageViewerPopupView: shows urls[position] full screen through the image
// loader; a tap moves to the next image, a tap on the last one closes the viewer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    List<?> urls;
    int position;
    OnSrcViewUpdateListener srcViewUpdateListener;
    XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, List<?> urls, int position, OnSrcViewUpdateListener l, XPopupImageLoader loader) {
        super(context);
        this.urls = urls;
        this.position = Math.max(0, position);
        srcViewUpdateListener = l;
        imageLoader = loader;
    }

    @Override
    protected View onCreateImplView() {
        ImageView iv = new ImageView(getContext());
        iv.setBackgroundColor(0xFF000000);
        iv.setOnClickListener(v -> {
            if (position + 1 < urls.size()) {
                position++;
                load(iv);
            } else dismiss();
        });
        load(iv);
        return iv;
    }

    private void load(ImageView iv) {
        if (position < urls.size() && imageLoader != null) imageLoader.loadImage(position, urls.get(position), iv);
        if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(this, position);
    }
}
