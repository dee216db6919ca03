package com.norvavia.bearedstyle.TextStickerDemo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * This is a sticker that shows a drawable resource.
 */
public class StickerImageView extends DemoStickerView {

    // No initializer: DemoStickerView's constructor sets it through getMainView, and an
    // initializer would run after that and overwrite it.
    private ImageView imageView;

    public StickerImageView(Context context, DemoStickerView.OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    @Override
    protected View getMainView() {
        // The super constructor calls this while imageView is still null. Later calls return that
        // same view.
        if (imageView == null) {
            imageView = new ImageView(getContext());
        }
        return imageView;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
