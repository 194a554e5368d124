/*
 * Shows a grid of sticker drawables split into category tabs and hands the chosen sticker to the
 * editor screen. onCreate sets the layout, puts a banner into the ad view, then calls initViews,
 * which binds the grid and the tab clicks and loads the first category. Each tab click calls
 * loadStickers, which rebuilds the list of drawable resource ids, highlights only the active tab
 * and installs a fresh three-column adapter. Tapping a sticker reads its resource id, passes it to
 * the editor through the static EditorActivity.instance field, and closes this screen.
 */
package com.caldefen.smoke_photoeditor2022.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldefen.smoke_photoeditor2022.R;

import java.util.ArrayList;

import adapters.StickerAdapter;

import common.BaseActivity;

/**
 * loadBanner, called in onCreate, is not declared in this class, so it comes through BaseActivity.
 */
public class StickerActivity extends BaseActivity {
    /**
     * Assigned in initViews before the first loadStickers call, because loadStickers sets the
     * layout manager and adapter on it.
     */
    RecyclerView stickerGrid;
    /**
     * Replaced by a new list on every loadStickers call. The selection listener reads this field
     * when a sticker is tapped, and each load also installs a new adapter built from the same new
     * list, so tapped positions always index the category on screen.
     */
    private ArrayList<Integer> stickers = new ArrayList<>();
    /**
     * Holds the drawable resource id of the last tapped sticker, not its grid position.
     */
    private int selectedSticker;

    /**
     * Must run after setContentView, since every lookup here and in loadStickers searches the
     * current layout.
     */
    private void initViews() {
        // Looked up before loadStickers(0) on the next line, which would otherwise dereference a
        // null grid.
        stickerGrid = findViewById(R.id.gdSticker3);
        // Opens on category 0, so the first tab starts highlighted with stickers 0 to 29.
        loadStickers(0);

        findViewById(R.id.ic_img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without a selection, so nothing is sent to the editor.
                finish();
            }
        });

        // Category tabs; the fourth tab loads category 4, there is no category 3
        findViewById(R.id.lin_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStickers(0);
            }
        });
        findViewById(R.id.lin_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStickers(1);
            }
        });
        findViewById(R.id.lin_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStickers(2);
            }
        });
        findViewById(R.id.lin_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 4 holds stickers 90 to 119.
                loadStickers(4);
            }
        });
        findViewById(R.id.lin_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 5 holds stickers 120 to 149.
                loadStickers(5);
            }
        });
    }

    /**
     * Resets all tab colours, fills the list for the given category and rebuilds the grid. Only 0,
     * 1, 2, 4 and 5 have branches; any other value, such as 3, leaves the list empty and no tab
     * highlighted, and the grid shows nothing.
     */
    private void loadStickers(int category) {
        stickers = new ArrayList<>();
        // All five tabs go back to the plain colour first, so that after the branch below exactly
        // one tab, or none, is highlighted.
        findViewById(R.id.lin_one).setBackgroundColor(getResources().getColor(R.color.bluetheme));
        findViewById(R.id.lin_two).setBackgroundColor(getResources().getColor(R.color.bluetheme));
        findViewById(R.id.lin_three).setBackgroundColor(getResources().getColor(R.color.bluetheme));
        findViewById(R.id.lin_four).setBackgroundColor(getResources().getColor(R.color.bluetheme));
        findViewById(R.id.lin_five).setBackgroundColor(getResources().getColor(R.color.bluetheme));

        // Each branch adds 30 consecutive ids in order: category 0 gives sticker0 to sticker29, 1
        // gives 30 to 59, 2 gives 60 to 89, 4 gives 90 to 119, 5 gives 120 to 149. Grid position p
        // in category 1 is therefore sticker(30 + p).
        if (category == 0) {
            findViewById(R.id.lin_one).setBackgroundColor(getResources().getColor(R.color.Button_Selected_Color));
            stickers.add(R.drawable.sticker0);
            stickers.add(R.drawable.sticker1);
            stickers.add(R.drawable.sticker2);
            stickers.add(R.drawable.sticker3);
            stickers.add(R.drawable.sticker4);
            stickers.add(R.drawable.sticker5);
            stickers.add(R.drawable.sticker6);
            stickers.add(R.drawable.sticker7);
            stickers.add(R.drawable.sticker8);
            stickers.add(R.drawable.sticker9);
            stickers.add(R.drawable.sticker10);
            stickers.add(R.drawable.sticker11);
            stickers.add(R.drawable.sticker12);
            stickers.add(R.drawable.sticker13);
            stickers.add(R.drawable.sticker14);
            stickers.add(R.drawable.sticker15);
            stickers.add(R.drawable.sticker16);
            stickers.add(R.drawable.sticker17);
            stickers.add(R.drawable.sticker18);
            stickers.add(R.drawable.sticker19);
            stickers.add(R.drawable.sticker20);
            stickers.add(R.drawable.sticker21);
            stickers.add(R.drawable.sticker22);
            stickers.add(R.drawable.sticker23);
            stickers.add(R.drawable.sticker24);
            stickers.add(R.drawable.sticker25);
            stickers.add(R.drawable.sticker26);
            stickers.add(R.drawable.sticker27);
            stickers.add(R.drawable.sticker28);
            stickers.add(R.drawable.sticker29);
        } else if (category == 1) {
            // The highlight is set before the ids are added, but both finish before the grid is
            // rebuilt, so the order inside the branch does not matter.
            findViewById(R.id.lin_two).setBackgroundColor(getResources().getColor(R.color.Button_Selected_Color));
            stickers.add(R.drawable.sticker30);
            stickers.add(R.drawable.sticker31);
            stickers.add(R.drawable.sticker32);
            stickers.add(R.drawable.sticker33);
            stickers.add(R.drawable.sticker34);
            stickers.add(R.drawable.sticker35);
            stickers.add(R.drawable.sticker36);
            stickers.add(R.drawable.sticker37);
            stickers.add(R.drawable.sticker38);
            stickers.add(R.drawable.sticker39);
            stickers.add(R.drawable.sticker40);
            stickers.add(R.drawable.sticker41);
            stickers.add(R.drawable.sticker42);
            stickers.add(R.drawable.sticker43);
            stickers.add(R.drawable.sticker44);
            stickers.add(R.drawable.sticker45);
            stickers.add(R.drawable.sticker46);
            stickers.add(R.drawable.sticker47);
            stickers.add(R.drawable.sticker48);
            stickers.add(R.drawable.sticker49);
            stickers.add(R.drawable.sticker50);
            stickers.add(R.drawable.sticker51);
            stickers.add(R.drawable.sticker52);
            stickers.add(R.drawable.sticker53);
            stickers.add(R.drawable.sticker54);
            stickers.add(R.drawable.sticker55);
            stickers.add(R.drawable.sticker56);
            stickers.add(R.drawable.sticker57);
            stickers.add(R.drawable.sticker58);
            stickers.add(R.drawable.sticker59);
        } else if (category == 2) {
            findViewById(R.id.lin_three).setBackgroundColor(getResources().getColor(R.color.Button_Selected_Color));
            stickers.add(R.drawable.sticker60);
            stickers.add(R.drawable.sticker61);
            stickers.add(R.drawable.sticker62);
            stickers.add(R.drawable.sticker63);
            stickers.add(R.drawable.sticker64);
            stickers.add(R.drawable.sticker65);
            stickers.add(R.drawable.sticker66);
            stickers.add(R.drawable.sticker67);
            stickers.add(R.drawable.sticker68);
            stickers.add(R.drawable.sticker69);
            stickers.add(R.drawable.sticker70);
            stickers.add(R.drawable.sticker71);
            stickers.add(R.drawable.sticker72);
            stickers.add(R.drawable.sticker73);
            stickers.add(R.drawable.sticker74);
            stickers.add(R.drawable.sticker75);
            stickers.add(R.drawable.sticker76);
            stickers.add(R.drawable.sticker77);
            stickers.add(R.drawable.sticker78);
            stickers.add(R.drawable.sticker79);
            stickers.add(R.drawable.sticker80);
            stickers.add(R.drawable.sticker81);
            stickers.add(R.drawable.sticker82);
            stickers.add(R.drawable.sticker83);
            stickers.add(R.drawable.sticker84);
            stickers.add(R.drawable.sticker85);
            stickers.add(R.drawable.sticker86);
            stickers.add(R.drawable.sticker87);
            stickers.add(R.drawable.sticker88);
            stickers.add(R.drawable.sticker89);
        } else if (category == 4) {
            findViewById(R.id.lin_four).setBackgroundColor(getResources().getColor(R.color.Button_Selected_Color));
            stickers.add(R.drawable.sticker90);
            stickers.add(R.drawable.sticker91);
            stickers.add(R.drawable.sticker92);
            stickers.add(R.drawable.sticker93);
            stickers.add(R.drawable.sticker94);
            stickers.add(R.drawable.sticker95);
            stickers.add(R.drawable.sticker96);
            stickers.add(R.drawable.sticker97);
            stickers.add(R.drawable.sticker98);
            stickers.add(R.drawable.sticker99);
            stickers.add(R.drawable.sticker100);
            stickers.add(R.drawable.sticker101);
            stickers.add(R.drawable.sticker102);
            stickers.add(R.drawable.sticker103);
            stickers.add(R.drawable.sticker104);
            stickers.add(R.drawable.sticker105);
            stickers.add(R.drawable.sticker106);
            stickers.add(R.drawable.sticker107);
            stickers.add(R.drawable.sticker108);
            stickers.add(R.drawable.sticker109);
            stickers.add(R.drawable.sticker110);
            stickers.add(R.drawable.sticker111);
            stickers.add(R.drawable.sticker112);
            stickers.add(R.drawable.sticker113);
            stickers.add(R.drawable.sticker114);
            stickers.add(R.drawable.sticker115);
            stickers.add(R.drawable.sticker116);
            stickers.add(R.drawable.sticker117);
            stickers.add(R.drawable.sticker118);
            stickers.add(R.drawable.sticker119);
        } else if (category == 5) {
            findViewById(R.id.lin_five).setBackgroundColor(getResources().getColor(R.color.Button_Selected_Color));
            stickers.add(R.drawable.sticker120);
            stickers.add(R.drawable.sticker121);
            stickers.add(R.drawable.sticker122);
            stickers.add(R.drawable.sticker123);
            stickers.add(R.drawable.sticker124);
            stickers.add(R.drawable.sticker125);
            stickers.add(R.drawable.sticker126);
            stickers.add(R.drawable.sticker127);
            stickers.add(R.drawable.sticker128);
            stickers.add(R.drawable.sticker129);
            stickers.add(R.drawable.sticker130);
            stickers.add(R.drawable.sticker131);
            stickers.add(R.drawable.sticker132);
            stickers.add(R.drawable.sticker133);
            stickers.add(R.drawable.sticker134);
            stickers.add(R.drawable.sticker135);
            stickers.add(R.drawable.sticker136);
            stickers.add(R.drawable.sticker137);
            stickers.add(R.drawable.sticker138);
            stickers.add(R.drawable.sticker139);
            stickers.add(R.drawable.sticker140);
            stickers.add(R.drawable.sticker141);
            stickers.add(R.drawable.sticker142);
            stickers.add(R.drawable.sticker143);
            stickers.add(R.drawable.sticker144);
            stickers.add(R.drawable.sticker145);
            stickers.add(R.drawable.sticker146);
            stickers.add(R.drawable.sticker147);
            stickers.add(R.drawable.sticker148);
            stickers.add(R.drawable.sticker149);
        }
        // A new three-column layout manager on every load; 30 stickers fill 10 full rows.
        stickerGrid.setLayoutManager(new GridLayoutManager(StickerActivity.this, 3));
        // The adapter gets this activity, the freshly built list and a listener that is called
        // with the tapped position.
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickers, new StickerAdapter.StickerSelectListener() {
            @Override
            public void onStickerSelected(int position) {
                // Converts the position to a resource id from the current list; for example,
                // position 0 while category 2 is shown gives sticker60.
                selectedSticker = stickers.get(position);
                // Read at tap time instead of being cached, so it reflects whichever editor
                // instance is current then.
                EditorActivity editor = EditorActivity.instance;
                // When no editor instance is set, the tap is ignored apart from updating
                // selectedSticker, and this screen stays open.
                if (editor != null) {
                    editor.setImageFromResource(selectedSticker);
                    // Finishing only after the hand-off means the user lands back in the editor
                    // with the sticker already applied.
                    StickerActivity.this.finish();
                }
            }
        });
        // Replaces any adapter from an earlier category, discarding its list.
        stickerGrid.setAdapter(stickerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before loadBanner and initViews look up views, or their
        // lookups would find nothing.
        setContentView(R.layout.activity_sticker);
        // The banner is loaded into the view with id adView before the sticker grid is set up.
        loadBanner(findViewById(R.id.adView));

        // Sets up the grid and tabs and shows category 0.
        initViews();
    }

}
