/*
 * Lets the user type and style a text sticker. Each change from the four tool panels (font,
 * format, color, shadow) is applied to the local sticker views and forwarded to
 * EditorActivity.instance, so that editor mirrors the same text and style. Typed text flows from
 * the edit field through setText to both views. The StrokeTextView and RoundFrameLayout are stored
 * by onTextViewBound and used by the style callbacks without null checks, so that call must come
 * before any style change. The stage counters are reset against one another by tap, layer, text
 * and frame events, and onClick reads them.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.caldefen.smoke_photoeditor2022.R;
import com.caldefen.smoke_photoeditor2022.extra.LockableViewPager;
import com.caldefen.smoke_photoeditor2022.extra.PhotoEditorView;
import com.caldefen.smoke_photoeditor2022.extra.RoundFrameLayout;
import com.caldefen.smoke_photoeditor2022.stickerview.StrokeTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import adapters.TabPagerAdapter;

import common.AppConfig;
import common.BaseActivity;

import editor.EditLayer;
import editor.PhotoEditor;

import app.textedit.TextColorFragment;
import app.textedit.TextFontFragment;
import app.textedit.TextFormatFragment;
import app.textedit.TextShadowFragment;

import listeners.ColorListener;
import listeners.LayerListener;
import listeners.ShadowListener;
import listeners.TextFormatListener;
import listeners.TextStyleListener;

public class TextStickerActivity extends BaseActivity
        implements View.OnClickListener,
        TextStyleListener, LayerListener, TextFormatListener, ColorListener, ShadowListener {

    /**
     * Reset to 0 in onCreate together with AppConfig.showTutorial.
     */
    public static int tutorialStep = 0;
    /**
     * Index of the font picked in the font panel; FontAdapter highlights that row.
     */
    public static int selectedFont = 0;
    /*
     * Type Face style
     * 1=Bold Italic
     * 2=Bold
     * 3=Italic
     * otherwise normal
     */
    private int textStyleMode;
    public ImageView finishButton;
    public View stickerView;
    public ImageView previewImage;
    /**
     * Last value passed to onLayerSelected or onOpacityChanged.
     */
    public int selectedIndex;
    /**
     * Goes from 0 to 1 on the first added layer or the first photo tap, and is never set back to 0
     * here.
     */
    public int editFlag = 0;
    public PhotoEditor photoEditor;
    /**
     * The four stage counters reset one another. The photo tap in onClick starts editing only
     * while editStage is 0, so any event that zeroes editStage re-arms that tap.
     */
    private int editStage = 0;
    private int textStage = 0;
    private int frameStage = 0;
    private int tapStage = 0;
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    private TabLayout tabLayout;
    private LockableViewPager textViewPager;
    private StrokeTextView stickerText;
    private EditText quotesEditText;
    private PhotoEditorView photoEditorView;
    /**
     * The shadow color, radius and offset are kept together so that every shadow callback can
     * redraw the whole shadow layer from all three current values.
     */
    private int shadowColor = Color.BLACK;
    private int shadowRadius = 0;
    private int shadowOffset = 0;
    /**
     * Alpha byte, as two hex digits, for the frame background; 66 hex is 102 of 255.
     */
    private String hexAlpha = "66";
    /**
     * Text alpha, reapplied after each text color change so a new color keeps the chosen opacity.
     */
    private int textAlpha = 255;
    /**
     * Last color from onColorChanged; only its RGB part is used, for the frame background.
     */
    private int textColor;
    private RoundFrameLayout stickerFrame;
    /**
     * Needs setContentView to have run first, because it looks up the layout's views.
     */
    private void initViews() {

        quotesEditText = findViewById(R.id.edtQuotes);
        finishButton = findViewById(R.id.btnFinish);
        photoEditorView = findViewById(R.id.imgPhotoEditor);
        textViewPager = findViewById(R.id.viewpagerTextTools);
        textViewPager.setSwipeLocked(true);
        tabLayout = findViewById(R.id.tablayoutTextTools);

        photoEditorView.setOnClickListener(this);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result data is attached; the text has already been pushed to EditorActivity
                // on each edit.
                setResult(RESULT_OK);
                finish();
            }
        });

        quotesEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimmed on every keystroke, so leading and trailing spaces never reach the
                // sticker even though the field keeps them; an empty field sends "".
                setText(s.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Adds the same placeholder text, in black san_regular, to this editor and to EditorActivity's
     * editor.
     */
    private void loadFont() {
        Typeface face = Typeface.createFromAsset(getAssets(), "font/san_regular.ttf");
        photoEditor.addText(face, getString(R.string.double_tap), getResources().getColor(R.color.black));
        EditorActivity.instance.photoEditor.updateText(face, getString(R.string.double_tap), getResources().getColor(R.color.black));
    }

    private void setLineSpacing(TextView textView, int progress) {
        // getFontMetricsInt(null) returns the font's line height, so progress sets the total line
        // height in dp. Example: progress 30 at 320 dpi gives 60 px; with a 40 px font line
        // height, the extra spacing is 20 px.
        textView.setLineSpacing(dpToPx(progress) - textView.getPaint().getFontMetricsInt(null), 1f);
    }

    /**
     * Must run after setupViewPager, because setupWithViewPager creates the tabs; before that
     * getTabAt returns null and requireNonNull throws. Tab indexes 0 to 3 match the order of the
     * adapter pages.
     */
    private void setupTabs() {

        TextView tabFont = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFont.setText("Font");
        tabFont.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_font_focus, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(0)).setCustomView(tabFont);

        TextView tabFormat = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFormat.setText("Format");
        tabFormat.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_format_focus, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(1)).setCustomView(tabFormat);

        TextView tabColor = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabColor.setText("Color");
        tabColor.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_color_focus, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(2)).setCustomView(tabColor);

        TextView tabShadow = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabShadow.setText("Shadow");
        tabShadow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_text_shadow_focus, 0, 0);
        Objects.requireNonNull(tabLayout.getTabAt(3)).setCustomView(tabShadow);

    }

    private void setupViewPager() {

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        //Font Fragment
        TextFontFragment textFontFragment = new TextFontFragment();
        textFontFragment.setListener(this);
        adapter.addFragment(textFontFragment, "Font");

        //Format Fragment
        TextFormatFragment textFormatFragment = new TextFormatFragment();
        adapter.addFragment(textFormatFragment, "Format");
        textFormatFragment.setListener(this);

        //Color Fragment
        TextColorFragment textColorFragment = new TextColorFragment();
        adapter.addFragment(textColorFragment, "Color");
        textColorFragment.setListener(this);

        //Shadow Fragment
        TextShadowFragment textShadowFragment = new TextShadowFragment();
        adapter.addFragment(textShadowFragment, "Shadow");
        textShadowFragment.setListener(this);

        textViewPager.setAdapter(adapter);
        // The limit of 5 covers all four pages, so no tool fragment is destroyed while its
        // neighbours are shown.
        textViewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(textViewPager);
    }

    /**
     * A new layer zeroes every counter except editStage, which it increments, so the next photo
     * tap does not restart editing.
     */
    @Override
    public void onLayerAdded(EditLayer editLayer, int index) {

        if (editFlag == 0) {
            editFlag = 1;
        }
        tapStage = 0;
        editStage++;
        textStage = 0;
        frameStage = 0;

    }

    @Override
    public void onStyleChanged(int id) {

        EditorActivity.instance.onStyleChanged(id);

        // Ids 1 to 4 set the style and store it in textStyleMode so that onFontSelected reapplies
        // it to a new font. Ids 5 and 6 only toggle all caps and are not stored. Any other id
        // changes nothing locally.
        switch (id) {
            case 1:
                stickerText.setTypeface(stickerText.getTypeface(), Typeface.BOLD_ITALIC);
                textStyleMode = id;
                break;
            case 2:
                stickerText.setTypeface(stickerText.getTypeface(), Typeface.BOLD);
                textStyleMode = id;
                break;
            case 3:
                stickerText.setTypeface(stickerText.getTypeface(), Typeface.ITALIC);
                textStyleMode = id;
                break;
            case 4:
                stickerText.setTypeface(Typeface.create(stickerText.getTypeface(), Typeface.NORMAL));
                textStyleMode = id;
                break;
            case 5:
                stickerText.setAllCaps(true);
                break;
            case 6:
                stickerText.setAllCaps(false);
                break;
        }
    }

    public int dpToPx(final float dp) {
        // Scales by densityDpi / 160 and truncates; for example, 10 dp at 480 dpi gives 30 px.
        return (int) (dp * (getResources().getDisplayMetrics().densityDpi / 160.0f));
    }

    @Override
    public void onLayerSelected(EditLayer editLayer, int index) {
        selectedIndex = index;
    }

    @Override
    public void onLineSpacingChanged(int progress) {

        EditorActivity.instance.onLineSpacingChanged(progress);

        setLineSpacing(stickerText, progress);
    }

    public void setText(String s) {
        EditorActivity.instance.setStickerText(s);
        stickerText.setText(s);

        // The first text change after a tap or a new layer zeroes editStage, which lets the next
        // photo tap start editing again.
        if (tapStage == 0) {
            editStage = 0;
            ++tapStage;
            textStage = 0;
            frameStage = 0;
        }
    }

    @Override
    public void onLayerMoved(EditLayer editLayer) {

    }

    @Override
    public void onFontSelected(String fontName) {

        EditorActivity.instance.onFontSelected(fontName);

        // The font name is a file name under the assets font folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(), String.format("font/%s", fontName));

        // textStyleMode numbers differ from Typeface constants. Mode 1 maps to BOLD_ITALIC, mode 2
        // to BOLD and mode 3 to ITALIC. Any other mode, including 4 and the initial 0, loads the
        // new font as NORMAL.
        if (textStyleMode == 1) {
            stickerText.setTypeface(typeface, Typeface.BOLD_ITALIC);
        } else if (textStyleMode == 2) {
            stickerText.setTypeface(typeface, Typeface.BOLD);
        } else if (textStyleMode == 3) {
            stickerText.setTypeface(typeface, Typeface.ITALIC);
        } else {
            stickerText.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    @Override
    public void onTextAlphaChanged(int alpha) {
        EditorActivity.instance.onTextAlphaChanged(alpha);
        textAlpha = alpha;
        // withAlpha keeps the current RGB and replaces only the alpha.
        stickerText.setTextColor(stickerText.getTextColors().withAlpha(alpha));
    }

    @Override
    public void onTextSizeChanged(int size) {
        // The int overload of setTextSize takes scaled pixels (sp).
        stickerText.setTextSize(size);
        EditorActivity.instance.onTextSizeChanged(size);
    }

    @Override
    public void onShadowOffsetChanged(int offset) {
        EditorActivity.instance.onShadowOffsetChanged(offset);
        shadowOffset = offset;
        stickerText.setStrokeWidth(0);
        // The offset is used for both dx and dy, so a positive value moves the shadow down and to
        // the right.
        stickerText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
    }

    @Override
    public void onLetterSpacingChanged(float letterSpacing) {
        EditorActivity.instance.onLetterSpacingChanged(letterSpacing);
        stickerText.setLetterSpacing(letterSpacing);
    }

    @Override
    public void onBackgroundAlphaChanged(String hex) {
        EditorActivity.instance.onBackgroundAlphaChanged(hex);
        String rgb = String.format("%06X", textColor & 0xffffff);
        // hexAlpha supplies the alpha byte and textColor the RGB, so the frame background is
        // "#AARRGGBB". Before any onColorChanged, textColor is 0 and the RGB part is "000000".
        // hexAlpha must be two hex digits, or parseColor throws.
        hexAlpha = hex;
        // The frame background keeps its current RGB from textColor and only takes the new alpha.
        stickerFrame.getDelegate().setBackgroundColor(Color.parseColor("#" + hexAlpha + rgb));
    }

    @Override
    public void onTextViewBound(StrokeTextView strokeTextView, RoundFrameLayout roundFrameLayout) {
        stickerText = strokeTextView;
        EditorActivity.instance.onTextViewBound(stickerText, roundFrameLayout);
        stickerFrame = roundFrameLayout;

        // Same reset as in setText: binding a text view re-arms the photo tap once per tap stage.
        if (tapStage == 0) {
            editStage = 0;
            ++tapStage;
            textStage = 0;
            frameStage = 0;
        }
    }

    @Override
    public void onColorChanged(int color) {
        EditorActivity.instance.onColorChanged(color);
        textColor = color;
        // Masking drops the picked color's own alpha so hexAlpha can supply it. Example: hexAlpha
        // "66" and color 0xFFFF0000 give "#66FF0000", a translucent red frame.
        String rgb = String.format("%06X", color & 0xffffff);
        stickerFrame.getDelegate().setBackgroundColor(Color.parseColor("#" + hexAlpha + rgb));
    }

    @Override
    public void onAlignmentChanged(int alignment) {
        // Codes 1 to 3 set left, center and right. Any other value leaves the local gravity
        // unchanged, though it is still forwarded.
        if (alignment == 1) {
            stickerText.setGravity(Gravity.LEFT);
        } else if (alignment == 2) {
            stickerText.setGravity(Gravity.CENTER);
        } else if (alignment == 3) {
            stickerText.setGravity(Gravity.RIGHT);
        }
        EditorActivity.instance.onAlignmentChanged(alignment);
    }

    @Override
    public void onLayerRemoved(EditLayer editLayer) {

    }

    @Override
    public void onTextColorChanged(int textColor) {

        EditorActivity.instance.onTextColorChanged(textColor);

        // The shadow color follows the text color, so the next shadow change draws the shadow in
        // this text color.
        shadowColor = textColor;
        // A shader on the paint would override the plain color, so it is cleared first.
        stickerText.getPaint().setShader(null);
        stickerText.setTextColor(textColor);
        // setTextColor adopts the new color's own alpha, so the stored textAlpha is applied again
        // here.
        stickerText.setTextColor(stickerText.getTextColors().withAlpha(textAlpha));

    }

    @Override
    public void onShadowRadiusChanged(int radius) {
        EditorActivity.instance.onShadowRadiusChanged(radius);
        shadowRadius = radius;
        stickerText.setStrokeWidth(0);
        stickerText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
    }

    @Override
    public void onOpacityChanged(int opacity) {
        selectedIndex = opacity;
    }

    @Override
    public void onBackPressed() {
        // From the QUOTES entry, back returns to the EDIT entry and keeps it. From EDIT, it pops
        // the whole back stack. With neither fragment present, the activity handles back itself.
        if (getSupportFragmentManager().findFragmentByTag("QUOTES") != null) {
            getSupportFragmentManager().popBackStack("EDIT", 0);
        } else if (getSupportFragmentManager().findFragmentByTag("EDIT") != null) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgPhotoEditor:
                // Only the first tap starts editing, because it sets editStage to 1. Later taps do
                // nothing until setText, onTextViewBound or onViewSelected zero editStage again.
                if (editStage == 0) {
                    photoEditor.startEditing();
                    if (editFlag == 0) {
                        editFlag = 1;
                    }
                    tapStage = 0;
                    if (++editStage == 1) {
                        textStage = 0;
                        frameStage = 0;
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_photo);

        initViews();

        AppConfig.showTutorial = false;
        tutorialStep = 0;

        // Pinch scaling is enabled for text, and san_regular is the default typeface, matching the
        // font used by loadFont.
        photoEditor = new PhotoEditor.PhotoEditorBuilder(this, photoEditorView)
                .setPinchTextScalable(true)
                .setDefaultTextTypeface(Typeface.createFromAsset(getAssets(), "font/san_regular.ttf"))
                .build();

        photoEditor.setOnPhotoEditorListener(this);

        // setupViewPager must run before setupTabs; see setupTabs.
        setupViewPager();
        setupTabs();

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the sticker text here and in EditorActivity through the same setText path
                // used by typing.
                setText("");
            }
        });


        // Handler() binds to the looper of the calling thread, here the main thread, so loadFont
        // runs on it after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFont();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShadowColorChanged(int color) {
        EditorActivity.instance.onShadowColorChanged(color);
        shadowColor = color;
        // Like the radius and offset callbacks, this sets the stroke width to 0 and then redraws
        // the shadow from the three stored values.
        stickerText.setStrokeWidth(0);
        stickerText.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor);
    }

    @Override
    public void onViewSelected(ImageView previewImage, View stickerView) {

        this.previewImage = previewImage;
        this.stickerView = stickerView;

        // Only the first selection in a frame stage zeroes the other counters, including
        // editStage, which re-arms the photo tap.
        if (frameStage == 0) {
            ++frameStage;
            editStage = 0;
            tapStage = 0;
            textStage = 0;
        }
    }

    @Override
    public void onPaddingChanged(int padding) {
        EditorActivity.instance.onPaddingChanged(padding);
        // The same padding is applied to all four sides of the frame.
        stickerFrame.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onCornerRadiusChanged(int radius) {
        EditorActivity.instance.onCornerRadiusChanged(radius);
        stickerFrame.getDelegate().setCornerRadius(radius);
    }


}
