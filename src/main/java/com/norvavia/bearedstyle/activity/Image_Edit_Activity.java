package com.norvavia.bearedstyle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvavia.bearedstyle.R;
import com.norvavia.bearedstyle.Subfile.Glob;
import com.norvavia.bearedstyle.TextStickerDemo.StickerImageView;

import java.util.ArrayList;

/**
 * This is the editor and the app's start. Its frame holds the stickers that StickersActivity
 * places, and one button per category opens that picker.
 */
public class Image_Edit_Activity extends AppCompatActivity {

    /**
     * StickersActivity writes these when it places a sticker, and reads main_Frame and
     * stickerviewId to place it and to hide the control items of every placed sticker.
     */
    public static StickerImageView sticker;
    public static int stickerId;
    public static int view_id;
    /**
     * Static, so it outlives the activity and gains one id per placed sticker. Removing a sticker
     * leaves its id in the list.
     */
    public static ArrayList<Integer> stickerviewId = new ArrayList<>();
    public static FrameLayout main_Frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        // Reassigned on every onCreate, so StickersActivity places into the frame of the editor
        // that was created last.
        main_Frame = findViewById(R.id.main_Frame);

        // The buttons in this order set Glob.isClick to 1 beards, 2 caps, 3 goggles,
        // 4 moustaches, 5 stickers.
        int[] buttons = {R.id.beard, R.id.cap, R.id.goggles, R.id.moustache, R.id.sticker};
        for (int i = 0; i < buttons.length; i++) {
            // A final copy per pass gives each listener its own value, because the loop variable
            // cannot be captured.
            final int category = i + 1;
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glob.isClick = category;
                    startActivity(new Intent(Image_Edit_Activity.this, StickersActivity.class));
                }
            });
        }
    }
}
