package com.norvavia.bearedstyle.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavia.bearedstyle.Adapter.StickerAdapter;
import com.norvavia.bearedstyle.R;
import com.norvavia.bearedstyle.Subfile.Glob;
import com.norvavia.bearedstyle.TextStickerDemo.DemoStickerView;
import com.norvavia.bearedstyle.TextStickerDemo.StickerImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * This is a picker screen. It shows one category of drawable resources in a grid, and a tap places
 * the chosen image as a sticker in Image_Edit_Activity's frame before closing. All results go
 * through static fields of that activity, not through an activity result.
 */
public class StickersActivity extends AppCompatActivity {

    /**
     * These hold drawable resource ids, one list per category. They are rebuilt on every onCreate.
     */
    ArrayList<Integer> beards, capss, mustedss, gogglss, stiker;
    RecyclerView recyclerView;
    StickerAdapter stickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        findViews();
        initViews();
    }

    /**
     * This must run before initViews, which uses recyclerView.
     */
    private void findViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initViews() {
        beards = new ArrayList<>();
        beards.add(R.drawable.beard_01);
        beards.add(R.drawable.beard_02);
        beards.add(R.drawable.beard_03);
        beards.add(R.drawable.beard_04);
        beards.add(R.drawable.beard_05);
        beards.add(R.drawable.beard_06);
        beards.add(R.drawable.beard_07);
        beards.add(R.drawable.beard_08);
        beards.add(R.drawable.beard_09);
        beards.add(R.drawable.beard_10);
        beards.add(R.drawable.beard_11);
        beards.add(R.drawable.beard_12);
        beards.add(R.drawable.beard_13);
        beards.add(R.drawable.beard_14);
        beards.add(R.drawable.beard_15);
        beards.add(R.drawable.b1);
        beards.add(R.drawable.b2);
        beards.add(R.drawable.b3);
        beards.add(R.drawable.b4);
        beards.add(R.drawable.b5);
        beards.add(R.drawable.b6);
        beards.add(R.drawable.b7);
        beards.add(R.drawable.b8);
        beards.add(R.drawable.b9);
        beards.add(R.drawable.b10);
        beards.add(R.drawable.b11);

        capss = new ArrayList<>();
        capss.add(R.drawable.cap1);
        capss.add(R.drawable.cap2);
        capss.add(R.drawable.cap3);
        capss.add(R.drawable.cap4);
        capss.add(R.drawable.cap5);
        capss.add(R.drawable.cap6);
        capss.add(R.drawable.cap7);
        capss.add(R.drawable.cap8);
        capss.add(R.drawable.cap9);
        capss.add(R.drawable.cap10);
        capss.add(R.drawable.cap11);
        capss.add(R.drawable.cap12);
        capss.add(R.drawable.cap13);
        capss.add(R.drawable.cap14);
        capss.add(R.drawable.cap15);
        // cap1 and cap2 appear twice in this list. Each copy gets its own grid cell and position,
        // so the list size counts them both.
        capss.add(R.drawable.cap1);
        capss.add(R.drawable.cap2);
        capss.add(R.drawable.c3);
        capss.add(R.drawable.c4);
        capss.add(R.drawable.c5);
        capss.add(R.drawable.c6);
        capss.add(R.drawable.c7);
        capss.add(R.drawable.c8);
        capss.add(R.drawable.c9);
        capss.add(R.drawable.c10);
        capss.add(R.drawable.c11);
        capss.add(R.drawable.c12);
        capss.add(R.drawable.c13);
        capss.add(R.drawable.c14);
        capss.add(R.drawable.c15);
        capss.add(R.drawable.c16);
        capss.add(R.drawable.c17);
        capss.add(R.drawable.c18);
        capss.add(R.drawable.c19);
        capss.add(R.drawable.c20);

        gogglss = new ArrayList<>();
        gogglss.add(R.drawable.goggle1);
        gogglss.add(R.drawable.goggle2);
        gogglss.add(R.drawable.goggle3);
        gogglss.add(R.drawable.goggle4);
        gogglss.add(R.drawable.goggle5);
        gogglss.add(R.drawable.goggle6);
        gogglss.add(R.drawable.goggle7);
        gogglss.add(R.drawable.goggle8);
        gogglss.add(R.drawable.goggle9);
        gogglss.add(R.drawable.goggle10);
        gogglss.add(R.drawable.goggle11);
        gogglss.add(R.drawable.goggle12);
        gogglss.add(R.drawable.goggle13);
        gogglss.add(R.drawable.goggle14);
        gogglss.add(R.drawable.goggle15);
        gogglss.add(R.drawable.g1);
        gogglss.add(R.drawable.g2);
        gogglss.add(R.drawable.g3);
        gogglss.add(R.drawable.g4);
        gogglss.add(R.drawable.g5);
        gogglss.add(R.drawable.g6);
        gogglss.add(R.drawable.g7);
        gogglss.add(R.drawable.g8);
        gogglss.add(R.drawable.g9);
        gogglss.add(R.drawable.g10);
        gogglss.add(R.drawable.g11);
        gogglss.add(R.drawable.g12);
        gogglss.add(R.drawable.g13);
        gogglss.add(R.drawable.g14);
        gogglss.add(R.drawable.g15);
        gogglss.add(R.drawable.g16);
        gogglss.add(R.drawable.g17);
        gogglss.add(R.drawable.g18);
        gogglss.add(R.drawable.g19);
        gogglss.add(R.drawable.g20);

        mustedss = new ArrayList<>();
        mustedss.add(R.drawable.must1);
        mustedss.add(R.drawable.must2);
        mustedss.add(R.drawable.must3);
        mustedss.add(R.drawable.must4);
        mustedss.add(R.drawable.must5);
        mustedss.add(R.drawable.must6);
        mustedss.add(R.drawable.must7);
        mustedss.add(R.drawable.must8);
        mustedss.add(R.drawable.must9);
        mustedss.add(R.drawable.must10);
        mustedss.add(R.drawable.must11);
        mustedss.add(R.drawable.must12);
        mustedss.add(R.drawable.must13);
        mustedss.add(R.drawable.must14);
        mustedss.add(R.drawable.must15);
        mustedss.add(R.drawable.m1);
        mustedss.add(R.drawable.m2);
        mustedss.add(R.drawable.m3);
        mustedss.add(R.drawable.m4);
        mustedss.add(R.drawable.m6);
        mustedss.add(R.drawable.m7);
        mustedss.add(R.drawable.m8);
        mustedss.add(R.drawable.m9);
        mustedss.add(R.drawable.m10);
        mustedss.add(R.drawable.m11);
        mustedss.add(R.drawable.m12);
        mustedss.add(R.drawable.m13);
        mustedss.add(R.drawable.m14);
        mustedss.add(R.drawable.m15);
        mustedss.add(R.drawable.m16);
        mustedss.add(R.drawable.m17);
        mustedss.add(R.drawable.m18);
        mustedss.add(R.drawable.m19);
        mustedss.add(R.drawable.m20);


        stiker = new ArrayList<>();
        stiker.add(R.drawable.stick1);
        stiker.add(R.drawable.stick2);
        stiker.add(R.drawable.stick3);
        stiker.add(R.drawable.stick4);
        stiker.add(R.drawable.stick5);
        stiker.add(R.drawable.stick6);
        stiker.add(R.drawable.stick7);
        stiker.add(R.drawable.stick8);
        stiker.add(R.drawable.stick9);
        stiker.add(R.drawable.stick10);
        stiker.add(R.drawable.stick11);
        stiker.add(R.drawable.stick12);
        stiker.add(R.drawable.stick13);
        stiker.add(R.drawable.stick14);
        stiker.add(R.drawable.stick15);
        stiker.add(R.drawable.s1);
        stiker.add(R.drawable.s2);
        stiker.add(R.drawable.s3);
        stiker.add(R.drawable.s4);
        stiker.add(R.drawable.s5);
        stiker.add(R.drawable.s6);
        stiker.add(R.drawable.s7);
        stiker.add(R.drawable.s8);
        stiker.add(R.drawable.s9);
        stiker.add(R.drawable.s10);
        stiker.add(R.drawable.s11);
        stiker.add(R.drawable.s12);
        stiker.add(R.drawable.s13);
        stiker.add(R.drawable.s14);
        stiker.add(R.drawable.s15);
        stiker.add(R.drawable.s16);
        stiker.add(R.drawable.s17);
        stiker.add(R.drawable.s18);
        stiker.add(R.drawable.s19);
        stiker.add(R.drawable.s20);

        // Three columns. Each list's order is the order shown, left to right and then row by row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Glob.isClick picks which list feeds the grid: 1 beards, 2 caps, 3 goggles, 4 moustaches,
        // 5 stickers. Any other value leaves stickerAdapter null, so the grid is set with no
        // adapter and shows nothing.
        if (Glob.isClick == 1) {
            // Each branch keeps the same steps in the same order: create the view, set its image,
            // give it an id, record the id, attach the click handler, add it to the frame, then
            // close this screen. The id must be set before it is recorded so that removeBorder can
            // find the view again through findViewById.
            stickerAdapter = new StickerAdapter(this, beards, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The new sticker is stored in a static field of Image_Edit_Activity, so it
                    // outlives this activity after finish(). Its context is the editor's, whose
                    // frame it joins, so that it holds no reference to this activity.
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    // The position comes from the adapter and indexes the same list the adapter
                    // was built with, so it is in range for that list.
                    Image_Edit_Activity.stickerId = beards.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    // This id is random, not generated, so two stickers can collide. Android view
                    // ids are expected to be positive, which is why a negative draw is flipped.
                    Image_Edit_Activity.view_id = rand.nextInt();
                    // flip a negative random id to its positive value
                    if (Image_Edit_Activity.view_id < 0) {
                        // Integer.MIN_VALUE has no positive counterpart, so that value stays
                        // negative.
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    // Every placed sticker's id is appended here. removeBorder walks this whole
                    // list, so it grows by one per placement and is never trimmed in this class.
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    // The view joins the editor's frame while this activity is still on top.
                    // finish() then returns to the editor, where the sticker is already showing.
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);

                    finish();
                }
            });
        }

        if (Glob.isClick == 2) {
            stickerAdapter = new StickerAdapter(this, capss, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = capss.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    Image_Edit_Activity.view_id = rand.nextInt();
                    if (Image_Edit_Activity.view_id < 0) {
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);

                    finish();
                }
            });
        }
        if (Glob.isClick == 3) {
            stickerAdapter = new StickerAdapter(this, gogglss, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = gogglss.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    Image_Edit_Activity.view_id = rand.nextInt();
                    if (Image_Edit_Activity.view_id < 0) {
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);

                    finish();
                }
            });
        }
        if (Glob.isClick == 4) {
            stickerAdapter = new StickerAdapter(this, mustedss, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = mustedss.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    Image_Edit_Activity.view_id = rand.nextInt();
                    if (Image_Edit_Activity.view_id < 0) {
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);

                    finish();
                }
            });
        }
        if (Glob.isClick == 5) {
            stickerAdapter = new StickerAdapter(this, stiker, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = stiker.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    Image_Edit_Activity.view_id = rand.nextInt();
                    if (Image_Edit_Activity.view_id < 0) {
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);
                    finish();
                }
            });
        }



        recyclerView.setAdapter(stickerAdapter);
    }

    /**
     * This is a static field initializer, so it exists before onCreate runs and holds no picker.
     * Every StickerImageView created in initViews receives this same instance.
     */
    public static DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };

    /**
     * This hides the control items on every sticker recorded in stickerviewId, so a touch on one
     * sticker clears the borders on all of them. An id with no matching view under main_Frame
     * makes findViewById return null. null fails the instanceof test and is skipped, and so is a
     * view of another type that shares the id.
     */
    public static void removeBorder() {

        for (int i = 0; i < Image_Edit_Activity.stickerviewId.size(); i++) {
            View view = Image_Edit_Activity.main_Frame.findViewById(Image_Edit_Activity.stickerviewId.get(i));
            if (view instanceof StickerImageView) {
                StickerImageView stickerImageView = (StickerImageView) view;
                stickerImageView.setControlItemsHidden(true);
            }
        }
    }

}
