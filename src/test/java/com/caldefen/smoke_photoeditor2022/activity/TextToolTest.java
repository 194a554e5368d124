/*
 * Tests the editor's text tool. The editor, built on a blank 100x80 photo in
 * AppConfig.currentBitmap, starts TextStickerActivity for result, and each control of the tool is
 * then checked against both the tool's preview layer and the editor's text layer. openTextTool
 * runs before each test and advances looper time 500 ms so both layers exist. Helpers take the
 * text layer as child 1 of imgPhotoEditor, its text as that layer's child 0, and its background
 * through the GradientDrawable shadow; click, seek and pick drive the tool's views by id.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.time.Duration;

import app.textedit.TextShadowFragment;
import common.AppConfig;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

/**
 * The editor's text tool: typing and every panel control change both the preview and the text
 * layer on the editor's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToolTest {
    /**
     * The editor screen whose text layer the tool edits.
     */
    EditorActivity editor;
    /**
     * The text tool opened from the editor.
     */
    TextStickerActivity tool;
    /**
     * The editor's start request; its intent is reused to deliver the tool's result back to the
     * editor.
     */
    ShadowActivity.IntentForResult started;

    @Before
    public void openTextTool() {
        // Set before building so the editor has a photo to show.
        AppConfig.currentBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        editor.findViewById(R.id.addtext).performClick();
        started = shadowOf(editor).getNextStartedActivityForResult();
        // The tool is started for result with request code 50.
        assertEquals(50, started.requestCode);
        tool = Robolectric.buildActivity(TextStickerActivity.class, started.intent).setup().get();
        // loadFont adds the text layers 500 ms after onCreate
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static RoundFrameLayout layer(Activity activity) {
        // Child 1 is where these tests expect the text layer; in both the editor and the tool it
        // must be a RoundFrameLayout.
        return (RoundFrameLayout) ((ViewGroup) activity.findViewById(R.id.imgPhotoEditor)).getChildAt(1);
    }

    static TextView text(Activity activity) {
        return (TextView) layer(activity).getChildAt(0);
    }

    void click(int id) {
        tool.findViewById(id).performClick();
    }

    /**
     * setProgress calls the bar's change listener with fromUser false, so the tool reacts to
     * programmatic changes, not only to drags.
     */
    void seek(int id, int progress) {
        ((SeekBar) tool.findViewById(id)).setProgress(progress);
    }

    void pick(int listId, int position) {
        RecyclerView list = tool.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // visible positions can be picked.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static ShadowGradientDrawable background(Activity activity) {
        // Returns the Robolectric shadow of the layer background, which records the last colour
        // set on it.
        return extract(layer(activity).getBackground());
    }

    @Test
    public void typedTextShowsInBoth_finishKeepsIt_closeEmptiesIt() {
        // Before any typing, the editor's layer shows the double_tap placeholder string.
        assertEquals(tool.getString(R.string.double_tap), text(editor).getText().toString());
        ((EditText) tool.findViewById(R.id.edtQuotes)).setText(" Hello ");
        // Surrounding spaces are trimmed: " Hello " shows as "Hello" in both places.
        assertEquals("Hello", text(tool).getText().toString());
        assertEquals("Hello", text(editor).getText().toString());

        // The close button empties the text in both the tool and the editor.
        click(R.id.close);
        assertEquals("", text(tool).getText().toString());
        assertEquals("", text(editor).getText().toString());

        ((EditText) tool.findViewById(R.id.edtQuotes)).setText("Hello");
        click(R.id.btnFinish);
        assertTrue(tool.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tool).getResultCode());
        // Robolectric does not route the tool's result to the editor, so the test delivers it with
        // the original request intent.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        // One child is not a layer, so the count minus one shows that finishing left exactly one
        // text layer rather than adding another.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.imgPhotoEditor)).getChildCount() - 1);
        assertEquals("Hello", text(editor).getText().toString());
    }

    @Test
    public void formatAndFontPanelsChangeTheEditorsText() {
        TextView text = text(editor);
        click(R.id.btn_bold);
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        click(R.id.btn_italic);
        // Bold and italic combine: pressing both gives BOLD_ITALIC, and the tool's preview
        // follows.
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        assertEquals(Typeface.BOLD_ITALIC, text(tool).getTypeface().getStyle());
        click(R.id.btn_all_caps);
        assertTrue(text.isAllCaps());
        click(R.id.btn_align_left);
        // Masking with HORIZONTAL_GRAVITY_MASK ignores any vertical gravity bits, so only the
        // alignment set by the buttons is compared.
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btn_align_right);
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        click(R.id.btn_align_center);
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        seek(R.id.seebar_text_size, 40);
        // A size progress of 40 gives a text size of 40.
        assertEquals(40f, text.getTextSize(), 0.01f);
        seek(R.id.sbPadding, 20);
        // The padding bar pads the layer around the text, not the text view.
        assertEquals(20, layer(editor).getPaddingLeft());

        // Set to monospace first, so the next check shows that picking font 0 replaces the
        // typeface.
        text.setTypeface(Typeface.MONOSPACE);
        pick(R.id.rvFonts, 0);
        assertEquals(0, TextStickerActivity.selectedFont);
        ShadowLegacyTypeface font = extract(text.getTypeface());
        // The new typeface comes from the asset path font/san_regular.ttf and keeps the
        // BOLD_ITALIC style chosen earlier.
        assertEquals("font/san_regular.ttf", font.getFontDescription().getFamilyName());
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
    }

    @Test
    public void colorAndShadowPanelsChangeTheEditorsText() {
        TextView text = text(editor);
        pick(R.id.rvTextColors, 0);
        assertEquals(Color.parseColor("#CD5C5C"), text.getCurrentTextColor());
        // Quick taps, before the list is laid out again, still read their own rows
        RecyclerView colors = tool.findViewById(R.id.rvTextColors);
        // The rows are taken by child index here rather than by adapter position.
        colors.getChildAt(1).performClick();
        assertEquals(Color.parseColor("#F08080"), text.getCurrentTextColor());
        colors.getChildAt(0).performClick();
        assertEquals(Color.parseColor("#CD5C5C"), text.getCurrentTextColor());
        seek(R.id.sbTextOpacity, 128);
        // Opacity 128 goes into the alpha byte (0x80) and the colour keeps its RGB, giving
        // 0x80CD5C5C.
        assertEquals(0x80CD5C5C, text.getCurrentTextColor());
        seek(R.id.sbBackgroundOpacity, 0x80);
        // Background opacity 0x80 on a black background gives 0x80000000.
        assertEquals(0x80000000, background(editor).getLastSetColor());
        seek(R.id.sbCornerRadius, 12);
        // A corner progress of 12 gives a corner radius of 12 on the layer's GradientDrawable.
        assertEquals(12f, ((GradientDrawable) layer(editor).getBackground()).getCornerRadius(), 0.01f);

        seek(R.id.sb_dRadius_shadow, 50);
        // Shadow radius is progress divided by 10: 50 gives 5.
        assertEquals(5f, text.getShadowRadius(), 0.01f);
        seek(R.id.sb_Dy_shadow, 70);
        // One bar sets both offsets: 70 gives dx and dy of 7.
        assertEquals(7f, text.getShadowDx(), 0.01f);
        assertEquals(7f, text.getShadowDy(), 0.01f);
        seek(R.id.sbLetterSpacing, 30);
        // Letter spacing is progress divided by 20: 30 gives 1.5.
        assertEquals(1.5f, text.getLetterSpacing(), 0.01f);
        seek(R.id.sbLineHeight, 40);
        assertEquals(40, text.getLineHeight());

        pick(R.id.rvShadowColors, 6);
        // A colour from the shadow-colour list is applied to the background and keeps the 0x80
        // opacity set earlier, in both editor and tool.
        assertEquals(0x80FF0000, background(editor).getLastSetColor());
        assertEquals(0x80FF0000, background(tool).getLastSetColor());
        // A FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the
        // position; page 3 is the shadow panel.
        TextShadowFragment shadow = (TextShadowFragment) tool.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpagerTextTools + ":3");
        // Calling the colour-picker callback directly with blue also keeps the 0x80 alpha, giving
        // 0x800000FF.
        shadow.onColorSelected(null, Color.BLUE, new Integer[]{Color.BLUE});
        assertEquals(0x800000FF, background(editor).getLastSetColor());
    }
}
