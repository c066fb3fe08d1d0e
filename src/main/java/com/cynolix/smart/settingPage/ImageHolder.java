package com.cynolix.smart.settingPage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    /**
     * Only subclasses can create this holder, each with its item view.
     */
    protected ImageHolder(@NonNull View itemView) {
        super(itemView);
    }
}
