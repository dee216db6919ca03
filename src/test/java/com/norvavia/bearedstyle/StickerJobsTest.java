/*
 * Drives the app end to end under Robolectric, starting each test from the launcher's editor.
 * openPicker clicks a category button and builds the picker from the intent the click recorded.
 * place then taps a grid cell, tears the finished picker down, and returns the sticker the picker
 * stored in the editor's static field. touch sends events through the editor's decor view, so
 * normal hit-testing chooses the target view. Every helper idles the main looper, so posted work
 * has run before any assertion.
 */
package com.norvavia.bearedstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavia.bearedstyle.Subfile.Glob;
import com.norvavia.bearedstyle.TextStickerDemo.StickerImageView;
import com.norvavia.bearedstyle.activity.Image_Edit_Activity;
import com.norvavia.bearedstyle.activity.StickersActivity;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The jobs of ../shared/JOBS.md, each from the app's launcher: editor button, picker, tap, frame.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

    Intent launch;
    ActivityController<Image_Edit_Activity> editorController;
    Image_Edit_Activity editor;
    /**
     * Weak, so placedStickerLetsFinishedPickerGo can tell whether anything still keeps the
     * destroyed picker reachable.
     */
    WeakReference<StickersActivity> lastPicker;

    @Before
    public void startApp() {
        // The static fields outlive an activity, and so a test.
        Image_Edit_Activity.stickerviewId.clear();
        // Starting from the manifest's launch intent, rather than naming the editor directly,
        // makes the tests fail if the launcher activity changes.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norvavia.bearedstyle");
        editorController = Robolectric.buildActivity(Image_Edit_Activity.class, launch).setup();
        editor = editorController.get();
    }

    private ActivityController<StickersActivity> openPicker(int buttonId) {
        // The click only records the intent in the shadow, so the picker is built here. The
        // category travels in Glob.isClick, not in the intent, which carries no extras.
        editor.findViewById(buttonId).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickersActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StickersActivity.class, intent).setup();
    }

    private StickerImageView place(int buttonId, int position) {
        ActivityController<StickersActivity> picker = openPicker(buttonId);
        lastPicker = new WeakReference<>(picker.get());
        RecyclerView grid = picker.get().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // scroll plus idle makes sure a later cell such as 17 has a holder.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A tap must both place the sticker and finish the picker. This assert catches a picker
        // that stays open.
        assertTrue(picker.get().isFinishing());
        // As the host does once the editor is back on top.
        picker.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the static field rather than the frame, so tests check the frame parent
        // separately.
        return Image_Edit_Activity.sticker;
    }

    /** A touch as the host delivers it: through the editor's window, at screen coordinates. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and x and y are window coordinates, matching what
        // centre returns.
        editor.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at window position (40, 300) that is 80 wide and 60 high gives (80,
        // 330).
        return new float[]{at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** The border is the sticker's first child and the delete control its last. */
    private void assertControlItems(int visibility, StickerImageView sticker) {
        // Index 1 is the content from getMainView. Index 2 is last because the constructor adds
        // exactly three children.
        assertEquals(visibility, sticker.getChildAt(0).getVisibility());
        assertEquals(visibility, sticker.getChildAt(2).getVisibility());
    }

    @Test
    public void launcherOpensEditorWithFrameAndCategoryButtons() {
        assertEquals(Image_Edit_Activity.class.getName(), launch.getComponent().getClassName());
        // StickersActivity places stickers into this static, so it must be this editor's own
        // frame.
        assertSame(editor.findViewById(R.id.main_Frame), Image_Edit_Activity.main_Frame);
        int[] buttons = {R.id.beard, R.id.cap, R.id.goggles, R.id.moustache, R.id.sticker};
        String[] words = {"Beard", "Cap", "Goggles", "Moustache", "Sticker"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = editor.findViewById(buttons[i]);
            assertEquals(words[i], button.getText().toString());
            assertTrue(button.isShown());
        }
    }

    @Test
    public void eachCategoryButtonShowsItsImagesInThreeColumns() {
        int[] buttons = {R.id.beard, R.id.cap, R.id.goggles, R.id.moustache, R.id.sticker};
        // Cell counts per category in button order. Adding or removing a category's drawables
        // changes them.
        int[] cells = {26, 35, 35, 34, 35};
        for (int i = 0; i < buttons.length; i++) {
            RecyclerView grid = openPicker(buttons[i]).get().findViewById(R.id.recyclerView);
            assertEquals(i + 1, Glob.isClick);
            assertEquals(cells[i], grid.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            // Checks that cells were actually laid out, not only that the adapter reports items.
            assertTrue(grid.getChildCount() > 0);
        }
    }

    @Test
    public void otherCategoryShowsEmptyGrid() {
        // 0 matches no category. The test expects no adapter to be set, so the grid stays empty.
        Glob.isClick = 0;
        RecyclerView grid = Robolectric.buildActivity(StickersActivity.class).setup().get().findViewById(R.id.recyclerView);
        assertNull(grid.getAdapter());
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void tapOnCellPlacesItsImageInFrame() {
        // Position 17 of the caps is c3, past the repeated cap1 and cap2.
        StickerImageView sticker = place(R.id.cap, 17);
        assertSame(Image_Edit_Activity.main_Frame, sticker.getParent());
        ImageView image = (ImageView) sticker.getChildAt(1);
        assertEquals(R.drawable.c3, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(sticker.getId() > 0);
        // stickerviewId was cleared in startApp, so index 0 belongs to this first placed sticker.
        assertEquals(sticker.getId(), (int) Image_Edit_Activity.stickerviewId.get(0));
        assertTrue(sticker.isShown());
        // Shows the sticker kept its fixed size instead of filling the frame.
        assertTrue(sticker.getWidth() < Image_Edit_Activity.main_Frame.getWidth());
        assertControlItems(View.VISIBLE, sticker);
        // Turning the device keeps the editor, and so the frame with its stickers.
        Configuration turned = new Configuration(editor.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // If the editor were recreated here, onCreate would point main_Frame at a new frame, and
        // the parent check below would fail.
        editorController.configurationChange(turned);
        assertSame(Image_Edit_Activity.main_Frame, sticker.getParent());
        assertTrue(sticker.isShown());
    }

    @Test
    public void placedStickerLetsFinishedPickerGo() throws InterruptedException {
        StickerImageView sticker = place(R.id.beard, 0);
        // System.gc is only a request, so this retries up to 20 times with 20 ms pauses, about 400
        // ms in all.
        for (int i = 0; i < 20 && lastPicker.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // Null means neither the placed sticker nor the static fields it is stored in still
        // reference the finished picker.
        assertNull(lastPicker.get());
        assertTrue(sticker.isShown());
    }

    @Test
    public void touchHidesEveryBorderAndClickShowsTappedOne() {
        StickerImageView first = place(R.id.beard, 0);
        StickerImageView last = place(R.id.goggles, 1);
        // Shifts the later sticker aside so a touch at the first's centre reaches the first rather
        // than the later one, which is drawn on top wherever they overlap.
        last.setX(last.getX() + 200);
        shadowOf(Looper.getMainLooper()).idle();
        float[] at = centre(first);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // The down calls onTouchedSticker, which is expected to hide the control items of every
        // placed sticker, not only the touched one.
        assertControlItems(View.INVISIBLE, first);
        assertControlItems(View.INVISIBLE, last);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        // An up with no move in between is a click, which shows the tapped sticker's controls
        // alone.
        assertControlItems(View.VISIBLE, first);
        assertControlItems(View.INVISIBLE, last);
    }

    @Test
    public void dragMovesStickerByFingerTravel() {
        StickerImageView sticker = place(R.id.moustache, 0);
        float x = sticker.getX();
        float y = sticker.getY();
        float[] at = centre(sticker);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // The sticker moves by the raw delta between events: +30,+10 and then +20,+30, summing to
        // the finger's total travel of +50,+40.
        touch(MotionEvent.ACTION_MOVE, at[0] + 30, at[1] + 10);
        touch(MotionEvent.ACTION_MOVE, at[0] + 50, at[1] + 40);
        touch(MotionEvent.ACTION_UP, at[0] + 50, at[1] + 40);
        assertEquals(x + 50, sticker.getX(), 0.01);
        assertEquals(y + 40, sticker.getY(), 0.01);
        // A drag is no click: the border stays hidden.
        assertControlItems(View.INVISIBLE, sticker);
    }

    @Test
    public void deleteControlTakesStickerOffFrame() {
        StickerImageView kept = place(R.id.sticker, 0);
        StickerImageView deleted = place(R.id.sticker, 1);
        // The delete control is on top of its sticker, so the touch reaches the TextView, and its
        // click removes the sticker from the frame.
        float[] at = centre(deleted.getChildAt(2));
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        assertNull(deleted.getParent());
        assertEquals(1, Image_Edit_Activity.main_Frame.getChildCount());
        // Deleting does not remove the id from the list, so both ids remain.
        assertEquals(2, Image_Edit_Activity.stickerviewId.size());
        // removeBorder skips the deleted sticker's id.
        at = centre(kept);
        // This down runs the hide pass over both ids, including the stale one. It must get past
        // that id and still reach the kept sticker.
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        assertControlItems(View.INVISIBLE, kept);
    }
}
