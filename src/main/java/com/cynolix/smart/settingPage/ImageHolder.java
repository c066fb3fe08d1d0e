package com.cynolix.smart.settingPage;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses can create this holder. The base class receives no item view.
     */
    protected ImageHolder() {
        super(null);
    }
}
