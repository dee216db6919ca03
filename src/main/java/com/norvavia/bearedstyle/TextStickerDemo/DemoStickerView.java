package com.norvavia.bearedstyle.TextStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvavia.bearedstyle.R;

/**
 * This is the base of a sticker: the content from getMainView, and its control items, a border
 * around the content and a delete control. A touch first calls the OnTouchSticker it was given, a
 * drag moves the sticker in its parent, and a press and release without a drag is a click.
 */
public abstract class DemoStickerView extends FrameLayout {

    /**
     * A sticker keeps this size, so that addView with no layout params does not stretch it over
     * the whole frame. The content sits this far inside, clear of the delete control's corner.
     */
    private static final int SIZE_DP = 120;
    private static final int INSET_DP = 12;

    View border;
    TextView delete;
    OnTouchSticker onTouchSticker;
    float lastX, lastY;
    boolean moved;

    public interface OnTouchSticker {
        void onTouchedSticker();
    }

    public DemoStickerView(Context context, OnTouchSticker onTouchSticker) {
        super(context);
        this.onTouchSticker = onTouchSticker;
        float density = getResources().getDisplayMetrics().density;
        // The size and inset are in dp. At density 2 the sticker is 240 by 240 px, and the content
        // and border sit 24 px inside it.
        setLayoutParams(new LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density)));
        int inset = (int) (INSET_DP * density);

        // Children go in as border, content, delete, so delete draws on top and gets touches
        // first. StickerJobsTest reads them by index 0, 1 and 2.
        GradientDrawable stroke = new GradientDrawable();
        stroke.setStroke((int) (2 * density), Color.BLACK);
        border = new View(context);
        border.setBackground(stroke);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(inset, inset, inset, inset);
        addView(border, borderParams);

        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainParams.setMargins(inset, inset, inset, inset);
        addView(getMainView(), mainParams);

        delete = new TextView(context);
        delete.setText(R.string.delete);
        delete.setTextSize(10);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.RED);
        // Padding is a third of the inset, 8 px at density 2.
        delete.setPadding(inset / 3, inset / 3, inset / 3, inset / 3);
        // This only takes the view off its parent. Its id stays in
        // Image_Edit_Activity.stickerviewId.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(DemoStickerView.this);
            }
        });
        addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * The sticker's content. The constructor above calls this once, before a subclass's own
     * constructor runs.
     */
    protected abstract View getMainView();

    public void setControlItemsHidden(boolean isHidden) {
        int visibility = isHidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        delete.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every down reaches the listener first, including one that turns into a drag.
                onTouchSticker.onTouchedSticker();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates, because the view itself moves under the finger.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                // Any move event counts as a drag, with no minimum distance, so a move of even a
                // pixel cancels the click on release.
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Runs whatever OnClickListener the sticker has been given. None is set in
                    // this class.
                    performClick();
                }
                break;
        }
        // These are updated after every event, down included, so each move is measured from the
        // previous event. A down at x 100 and moves at 130 and 150 shift the sticker by 30 and
        // then 20, 50 in all.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming the down is what makes the rest of the gesture come here, so every event is
        // consumed.
        return true;
    }
}
