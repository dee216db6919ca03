/*
 * Shows a three-column grid of drawables for one category, chosen by Glob.isClick (1 beards, 2
 * caps, 3 goggles, 4 moustaches, 5 stickers). A tap places the chosen drawable as a new
 * StickerImageView on the photo editor's frame and closes the picker. onCreate looks up the
 * RecyclerView, then initViews fills all five id lists, builds one StickerAdapter whose click
 * listener reads from the matching list, and attaches it. The shared state is held in static
 * fields of Image_Edit_Activity: the frame, the latest sticker and its drawable id, and the list
 * of sticker view ids. removeBorder walks that id list to hide the control items of each recorded
 * sticker still in the frame, and the static onTouchSticker listener given to each new sticker
 * calls it.
 */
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
 * Everything a tap produces is written to Image_Edit_Activity's static fields, so it is still
 * reachable after this activity calls finish().
 */
public class StickersActivity extends AppCompatActivity {

    /**
     * One list of drawable resource ids per category. All five are filled on each initViews call,
     * but only the one matching Glob.isClick is handed to the adapter and indexed by its listener.
     */
    ArrayList<Integer> beards, caps, moustaches, goggles, stickers;
    RecyclerView recyclerView;
    StickerAdapter stickerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers);
        // findViews must run first, because initViews calls setLayoutManager and setAdapter on
        // recyclerView, which is null until it is looked up.
        findViews();
        initViews();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Builds the id lists, sets a grid layout, then picks one of five adapter setups by
     * Glob.isClick; the listeners differ only in which list they read.
     */
    private void initViews() {
        // The order of adds is the order that adapter positions refer to: position 0 is beard_01
        // and position 15 is b1.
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

        caps = new ArrayList<>();
        caps.add(R.drawable.cap1);
        caps.add(R.drawable.cap2);
        caps.add(R.drawable.cap3);
        caps.add(R.drawable.cap4);
        caps.add(R.drawable.cap5);
        caps.add(R.drawable.cap6);
        caps.add(R.drawable.cap7);
        caps.add(R.drawable.cap8);
        caps.add(R.drawable.cap9);
        caps.add(R.drawable.cap10);
        caps.add(R.drawable.cap11);
        caps.add(R.drawable.cap12);
        caps.add(R.drawable.cap13);
        caps.add(R.drawable.cap14);
        caps.add(R.drawable.cap15);
        caps.add(R.drawable.cap1);
        caps.add(R.drawable.cap2);
        caps.add(R.drawable.c3);
        caps.add(R.drawable.c4);
        caps.add(R.drawable.c5);
        caps.add(R.drawable.c6);
        caps.add(R.drawable.c7);
        caps.add(R.drawable.c8);
        caps.add(R.drawable.c9);
        caps.add(R.drawable.c10);
        caps.add(R.drawable.c11);
        caps.add(R.drawable.c12);
        caps.add(R.drawable.c13);
        caps.add(R.drawable.c14);
        caps.add(R.drawable.c15);
        caps.add(R.drawable.c16);
        caps.add(R.drawable.c17);
        caps.add(R.drawable.c18);
        caps.add(R.drawable.c19);
        caps.add(R.drawable.c20);

        goggles = new ArrayList<>();
        goggles.add(R.drawable.goggle1);
        goggles.add(R.drawable.goggle2);
        goggles.add(R.drawable.goggle3);
        goggles.add(R.drawable.goggle4);
        goggles.add(R.drawable.goggle5);
        goggles.add(R.drawable.goggle6);
        goggles.add(R.drawable.goggle7);
        goggles.add(R.drawable.goggle8);
        goggles.add(R.drawable.goggle9);
        goggles.add(R.drawable.goggle10);
        goggles.add(R.drawable.goggle11);
        goggles.add(R.drawable.goggle12);
        goggles.add(R.drawable.goggle13);
        goggles.add(R.drawable.goggle14);
        goggles.add(R.drawable.goggle15);
        goggles.add(R.drawable.g1);
        goggles.add(R.drawable.g2);
        goggles.add(R.drawable.g3);
        goggles.add(R.drawable.g4);
        goggles.add(R.drawable.g5);
        goggles.add(R.drawable.g6);
        goggles.add(R.drawable.g7);
        goggles.add(R.drawable.g8);
        goggles.add(R.drawable.g9);
        goggles.add(R.drawable.g10);
        goggles.add(R.drawable.g11);
        goggles.add(R.drawable.g12);
        goggles.add(R.drawable.g13);
        goggles.add(R.drawable.g14);
        goggles.add(R.drawable.g15);
        goggles.add(R.drawable.g16);
        goggles.add(R.drawable.g17);
        goggles.add(R.drawable.g18);
        goggles.add(R.drawable.g19);
        goggles.add(R.drawable.g20);

        moustaches = new ArrayList<>();
        moustaches.add(R.drawable.must1);
        moustaches.add(R.drawable.must2);
        moustaches.add(R.drawable.must3);
        moustaches.add(R.drawable.must4);
        moustaches.add(R.drawable.must5);
        moustaches.add(R.drawable.must6);
        moustaches.add(R.drawable.must7);
        moustaches.add(R.drawable.must8);
        moustaches.add(R.drawable.must9);
        moustaches.add(R.drawable.must10);
        moustaches.add(R.drawable.must11);
        moustaches.add(R.drawable.must12);
        moustaches.add(R.drawable.must13);
        moustaches.add(R.drawable.must14);
        moustaches.add(R.drawable.must15);
        moustaches.add(R.drawable.m1);
        moustaches.add(R.drawable.m2);
        moustaches.add(R.drawable.m3);
        moustaches.add(R.drawable.m4);
        moustaches.add(R.drawable.m6);
        moustaches.add(R.drawable.m7);
        moustaches.add(R.drawable.m8);
        moustaches.add(R.drawable.m9);
        moustaches.add(R.drawable.m10);
        moustaches.add(R.drawable.m11);
        moustaches.add(R.drawable.m12);
        moustaches.add(R.drawable.m13);
        moustaches.add(R.drawable.m14);
        moustaches.add(R.drawable.m15);
        moustaches.add(R.drawable.m16);
        moustaches.add(R.drawable.m17);
        moustaches.add(R.drawable.m18);
        moustaches.add(R.drawable.m19);
        moustaches.add(R.drawable.m20);


        stickers = new ArrayList<>();
        stickers.add(R.drawable.stick1);
        stickers.add(R.drawable.stick2);
        stickers.add(R.drawable.stick3);
        stickers.add(R.drawable.stick4);
        stickers.add(R.drawable.stick5);
        stickers.add(R.drawable.stick6);
        stickers.add(R.drawable.stick7);
        stickers.add(R.drawable.stick8);
        stickers.add(R.drawable.stick9);
        stickers.add(R.drawable.stick10);
        stickers.add(R.drawable.stick11);
        stickers.add(R.drawable.stick12);
        stickers.add(R.drawable.stick13);
        stickers.add(R.drawable.stick14);
        stickers.add(R.drawable.stick15);
        stickers.add(R.drawable.s1);
        stickers.add(R.drawable.s2);
        stickers.add(R.drawable.s3);
        stickers.add(R.drawable.s4);
        stickers.add(R.drawable.s5);
        stickers.add(R.drawable.s6);
        stickers.add(R.drawable.s7);
        stickers.add(R.drawable.s8);
        stickers.add(R.drawable.s9);
        stickers.add(R.drawable.s10);
        stickers.add(R.drawable.s11);
        stickers.add(R.drawable.s12);
        stickers.add(R.drawable.s13);
        stickers.add(R.drawable.s14);
        stickers.add(R.drawable.s15);
        stickers.add(R.drawable.s16);
        stickers.add(R.drawable.s17);
        stickers.add(R.drawable.s18);
        stickers.add(R.drawable.s19);
        stickers.add(R.drawable.s20);

        // Three columns, so the 35 goggles fill 11 full rows plus a row of 2, and the 26 beards
        // fill 8 full rows plus a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // These are separate ifs, not else-if, but isClick holds one value, so at most one branch
        // assigns stickerAdapter; a value outside 1 to 5 leaves it null.
        if (Glob.isClick == 1) {
            // Every branch follows the same steps: build the sticker with the editor's context,
            // load the tapped drawable, give it a non-negative random id, record the id, make a
            // tap reveal its controls, add it to the frame, then close the picker.
            // Image_Edit_Activity.main_Frame and stickerviewId must already be non-null, since
            // both are dereferenced without a check.
            stickerAdapter = new StickerAdapter(this, beards, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The new sticker is stored in a static field of Image_Edit_Activity, so it
                    // outlives this activity after finish(). Its context is the editor's, whose
                    // frame it joins, so that it holds no reference to this activity.
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    // position indexes beards, the same list this adapter was built with; the
                    // drawable id is also kept in the static stickerId.
                    Image_Edit_Activity.stickerId = beards.get(position);
                    Image_Edit_Activity.sticker.setImageResource(Image_Edit_Activity.stickerId);
                    Random rand = new Random();
                    // A fresh Random is made on each tap, and nextInt spans the whole int range;
                    // for example, -1234 here becomes 1234 below.
                    Image_Edit_Activity.view_id = rand.nextInt();
                    // flip a negative random id to its positive value
                    if (Image_Edit_Activity.view_id < 0) {
                        // Integer.MIN_VALUE has no positive counterpart, so that value stays
                        // negative.
                        Image_Edit_Activity.view_id = -Image_Edit_Activity.view_id;
                    }
                    // The id is set before it is recorded and before addView, so removeBorder can
                    // later find this view in main_Frame by the recorded id.
                    Image_Edit_Activity.sticker.setId(Image_Edit_Activity.view_id);
                    // This class only appends to the id list, so the list grows by one with each
                    // sticker placed.
                    Image_Edit_Activity.stickerviewId.add(Image_Edit_Activity.view_id);
                    // Tapping a placed sticker shows its control items; removeBorder is what hides
                    // them again.
                    Image_Edit_Activity.sticker.setOnClickListener(v -> ((StickerImageView) v).setControlItemsHidden(false));
                    Image_Edit_Activity.main_Frame.addView(Image_Edit_Activity.sticker);

                    // finish() returns to the editor; the sticker stays because it was added to
                    // the editor's frame, not to this activity's layout.
                    finish();
                }
            });
        }

        if (Glob.isClick == 2) {
            // Same steps as the beards branch, reading positions from caps.
            stickerAdapter = new StickerAdapter(this, caps, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = caps.get(position);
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
            // Same steps as the beards branch, reading positions from goggles.
            stickerAdapter = new StickerAdapter(this, goggles, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = goggles.get(position);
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
            // Same steps as the beards branch, reading positions from moustaches.
            stickerAdapter = new StickerAdapter(this, moustaches, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = moustaches.get(position);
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
            // Same steps as the beards branch, reading positions from stickers.
            stickerAdapter = new StickerAdapter(this, stickers, new StickerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Image_Edit_Activity.sticker = new StickerImageView(Image_Edit_Activity.main_Frame.getContext(), onTouchSticker);
                    Image_Edit_Activity.stickerId = stickers.get(position);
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



        // Runs after all five checks; if no branch matched, the grid receives a null adapter and
        // shows no cells.
        recyclerView.setAdapter(stickerAdapter);
    }

    /**
     * This is a static field initializer, so it exists before onCreate runs and holds no picker.
     * Every StickerImageView created in initViews receives this same instance.
     */
    public static DemoStickerView.OnTouchSticker onTouchSticker = new DemoStickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            // The listener only delegates, so any touch a sticker reports hides the control items
            // on every recorded sticker.
            removeBorder();
        }
    };

    /**
     * It is static so the static listener can call it without an instance; it reads only
     * Image_Edit_Activity's static fields.
     */
    public static void removeBorder() {

        // size() is read on each pass; an empty id list makes the loop do nothing.
        for (int i = 0; i < Image_Edit_Activity.stickerviewId.size(); i++) {
            // findViewById searches main_Frame and its descendants; an id whose view is no longer
            // in the frame gives null.
            View view = Image_Edit_Activity.main_Frame.findViewById(Image_Edit_Activity.stickerviewId.get(i));
            // instanceof is false for null, so missing views, and views of any other type that
            // hold a recorded id, are skipped rather than cast.
            if (view instanceof StickerImageView) {
                StickerImageView stickerImageView = (StickerImageView) view;
                // Passing true hides the control items; the click listener set on each sticker
                // passes false to show them.
                stickerImageView.setControlItemsHidden(true);
            }
        }
    }

}
