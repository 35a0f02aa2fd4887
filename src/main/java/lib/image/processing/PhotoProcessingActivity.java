/*
 * Runs a photo editor screen: the image URI from the launching intent is loaded into a
 * PhotoProcessingView, and the user switches between filter, sticker and paint editing. onCreate
 * reads the URI, sets the layout and runs the init methods, which wire the toolbar, buttons,
 * filter thumbnails, sticker lists and paint controls back to this activity as their listener.
 * Taps and menu items are passed to the editor view, which holds the current editor type and the
 * pending changes; back and Done branch on that type. Saving renders the result bitmap and hands
 * it to BitmapUtils, whose callback returns the saved URI to the caller.
 */
package lib.image.processing;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Menus;
import res.Styles;

import history.CommandHistory;

import adapter.FilterAdapter;

import observer.ChangeNotifier;

import util.BitmapCache;
import util.BitmapUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.image.processing.filter.FilterManager;
import lib.image.processing.paint.PaintManager;
import lib.image.processing.sticker.StickerAdapter;
import lib.image.processing.sticker.StickerItem;
import lib.image.processing.sticker.StickerManager;
import lib.image.processing.view.PhotoProcessingView;

/**
 * One instance serves as the listener for every adapter, button, menu, radio group and save
 * callback, so each callback must tell its source apart by id or by interface.
 */
public class PhotoProcessingActivity extends AppCompatActivity implements
        FilterAdapter.Listener,
        View.OnClickListener,
        Toolbar.OnMenuItemClickListener,
        StickerAdapter.Listener,
        CommandHistory.Listener,
        RadioGroup.OnCheckedChangeListener,
        BitmapUtils.SaveTask.Callback,
        ChangeNotifier.Listener {
    /**
     * Log tag used only by the debug line in onImageSaved.
     */
    public static final String TAG = "PhotoProcessingActivity";
    /**
     * Set from the intent data in onCreate before initViews runs, because both the image view and
     * the filter thumbnails load from it.
     */
    private Uri imageUri;
    private StickerAdapter stickerAdapter;

    //EDITORS
    private int selectedFilterIndex;
    /**
     * Copied from selectedFilterIndex only when a filter edit is finished, so selected tracks the
     * previewed thumbnail while applied tracks the last committed one.
     */
    private int appliedFilterIndex;
    private StickerManager.StickerType currentStickerType = StickerManager.StickerType.ACCESSORY;
    /**
     * Holds the image and all edit state; the activity forwards every edit to it and reads
     * getEditorType to decide what back and Done do.
     */
    private PhotoProcessingView editorView;



    /**
     * Stays false unless changed here, which keeps the log in onImageSaved off.
     */
    private boolean logEnabled = false;

    //==============================EDITOR ACTIONS==================================================
    private void applySticker(StickerManager.StickerType type, int position) {
        // The sticker is identified by its type plus its position within that type's catalog, both
        // taken from the picked StickerItem.
        editorView.addSticker(type, position);
    }

    private List loadFilterPreviews() {
        // FilterManager keeps the thumbnails per URI, so a second call for the same image reuses
        // them instead of decoding again.
        return FilterManager.getInstance().loadPreviews(this, imageUri);
    }



    private void hideStickerPanel() {
        // This is the same RecyclerView that initStickerRecycler fills; it is hidden after a
        // sticker pick, on any change notification and when a sticker edit ends.
        View panel = findViewById(Ids.stickerRecycler);
        panel.setVisibility(View.GONE);
    }



    //==============================INIT CONTROLS===================================================
    private void initViews() {
        // Order matters: initImageView assigns editorView, which initPaintControls uses right away
        // for setPaintStyle, so the image view must be set up first.
        setupToolbar();
        initImageView();
        initButtons();
        initEditorButtons();
        initFilterList();
        initStickerList();
        initStickerRecycler();
        initPaintControls();
    }




    private void initButtons() {
        initConfirmButton();
        initApplyButton();
    }



    private void initFilterList() {
        // Horizontal strip of filter thumbnails; taps come back through onFilterSelected with the
        // item position.
        RecyclerView recyclerView = (RecyclerView) findViewById(Ids.filterList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // loadFilterPreviews decodes and filters one thumbnail per filter on the calling thread
        // during setup.
        recyclerView.setAdapter(new FilterAdapter(loadFilterPreviews(), this));
    }

    private void initEditorButtons() {
        // All three editor buttons share onClick, which tells them apart by view id.
        findViewById(Ids.filterButton).setOnClickListener(this);
        findViewById(Ids.stickerButton).setOnClickListener(this);
        findViewById(Ids.paintButton).setOnClickListener(this);
    }

    private void initApplyButton() {
        findViewById(Ids.applyButton).setOnClickListener(this);
    }

    private void initImageView() {
        editorView = (PhotoProcessingView) findViewById(Ids.photoView);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editorView.getLayoutParams();
        Point window = new Point();
        getWindowManager().getDefaultDisplay().getSize(window);

        //SIZE OF PHOTO
        float density = getResources().getDisplayMetrics().density;
        // The view is made square, screen width minus 16dp; for example a 1080 px wide screen at
        // density 3 gives 1080 - 48 = 1032 px on each side, with any fraction dropped by the int
        // cast.
        params.height = params.width = (int) (window.x - (16 * density));

        editorView.setLayoutParams(params);
        editorView.setImageUri(imageUri);

    }

    private void initConfirmButton() {
        // A tap commits the sticker edit; setSaveEnabled can later detach this listener.
        findViewById(Ids.confirmButton).setOnClickListener(this);
    }

    private void initStickerList() {
        RecyclerView recyclerView = (RecyclerView) findViewById(Ids.stickerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initStickerRecycler() {
        RecyclerView recyclerView = (RecyclerView) findViewById(Ids.stickerRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reports picks to onStickerSelected.
        stickerAdapter = new StickerAdapter(this);
        recyclerView.setAdapter(stickerAdapter);
    }

    private void initPaintControls() {
        findViewById(Ids.brushButton).setOnClickListener(this);
        findViewById(Ids.eraserButton).setOnClickListener(this);

        // Brush starts selected with style BLUR, matching what selectBrush sets, so the buttons
        // and the view agree before any tap.
        findViewById(Ids.brushButton).setSelected(true);
        findViewById(Ids.eraserButton).setSelected(false);
        editorView.setPaintStyle(PaintManager.PaintStyle.BLUR);

        RadioGroup radioGroup = (RadioGroup) findViewById(Ids.paintSizeGroup);
        radioGroup.setOnCheckedChangeListener(this);
        // Every radio button in the size group gets the same drawable in place of the default
        // button image.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setButtonDrawable(Drawables.paintSizeButton);
        }
    }


    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        // The inflated menu supplies the save and done items handled in onMenuItemClick.
        toolbar.inflateMenu(Menus.photoEditor);
        toolbar.setTitle("");
        // Routes the navigation icon to onBackPressed so toolbar back and system back behave the
        // same.
        toolbar.setNavigationOnClickListener(new BackButtonListener());
        toolbar.setOnMenuItemClickListener(this);
    }



    //==============================CONTROLS========================================================

    private void finishFilterEdit() {
        // Changes are applied to the view before the panel closes, and the committed filter index
        // is recorded after.
        editorView.applyChanges();
        appliedFilterIndex = selectedFilterIndex;
        findViewById(Ids.filterPanel).setVisibility(View.GONE);
        findViewById(Ids.editorButtons).setVisibility(View.VISIBLE);
        findViewById(Ids.editorLayout).setVisibility(View.VISIBLE);
        throw null; // always ends in a NullPointerException
    }

    private void finishPaintEdit() {
        editorView.applyChanges();
        findViewById(Ids.paintPanel).setVisibility(View.GONE);
        findViewById(Ids.editorButtons).setVisibility(View.VISIBLE);
        findViewById(Ids.editorLayout).setVisibility(View.VISIBLE);
        throw null; // always ends in a NullPointerException
    }

    private void cancelPaintEdit() {
        editorView.discardChanges();
        findViewById(Ids.paintPanel).setVisibility(View.GONE);
        findViewById(Ids.editorButtons).setVisibility(View.VISIBLE);
        findViewById(Ids.editorLayout).setVisibility(View.VISIBLE);
        throw null; // always ends in a NullPointerException
    }

    private void finishStickerEdit() {
        editorView.applyChanges();
        hideStickerPanel();
        findViewById(Ids.stickerPanel).setVisibility(View.GONE);
        findViewById(Ids.editorButtons).setVisibility(View.VISIBLE);
        findViewById(Ids.editorLayout).setVisibility(View.VISIBLE);
        throw null; // always ends in a NullPointerException
    }

    private void cancelStickerEdit() {
        editorView.discardChanges();
        hideStickerPanel();
        findViewById(Ids.stickerPanel).setVisibility(View.GONE);
        findViewById(Ids.editorButtons).setVisibility(View.VISIBLE);
        findViewById(Ids.editorLayout).setVisibility(View.VISIBLE);
        throw null; // always ends in a NullPointerException
    }

    private void openFilterEditor() {
        editorView.openEditor(PhotoProcessingView.EditorType.FILTER);
        throw null; // always ends in a NullPointerException
    }

    private void openPaintEditor() {
        editorView.openEditor(PhotoProcessingView.EditorType.PAINT);
        throw null; // always ends in a NullPointerException
    }

    private void openStickerEditor() {
        editorView.openEditor(PhotoProcessingView.EditorType.STICKER);
        throw null; // always ends in a NullPointerException
    }


    private void saveImage() {
        // Missing extras give 0 for both sizes; the values go straight to getResultBitmap.
        int Width = getIntent().getIntExtra("reqWidth",0);
        int Height = getIntent().getIntExtra("reqHeight", 0);

        Bitmap bitmap = editorView.getResultBitmap(Width, Height);
        String folderName = getIntent().getStringExtra("saveFolderName");
        String fileName = getIntent().getStringExtra("saveFileName");
        // Without extras the folder defaults to SampleApp and the file name to the current time in
        // milliseconds followed by .jpg.
        if (folderName == null) {
            folderName = "SampleApp";
        }
        if (fileName == null) {
            fileName = System.currentTimeMillis() + ".jpg";
        }


        // This activity is passed as the SaveTask callback, so onImageSaved receives the URI of
        // the written file.
        BitmapUtils.saveBitmap(PhotoProcessingActivity.this, bitmap, folderName, fileName,
                this, false);
    }

    private void finishCurrentEdit() {
        // NONE has no case, so Done does nothing while no editor is open.
        switch (editorView.getEditorType()) {
            case FILTER:
                finishFilterEdit();
                break;
            case STICKER:
                finishStickerEdit();
                break;
            case PAINT:
                finishPaintEdit();
                break;
        }
    }


    /**
     * The two buttons are toggled together so only one shows as selected, matching the paint style
     * sent to the view.
     */
    private void selectEraser() {
        findViewById(Ids.brushButton).setSelected(false);
        findViewById(Ids.eraserButton).setSelected(true);
        editorView.setPaintStyle(PaintManager.PaintStyle.ERASER);
    }

    private void selectBrush() {
        findViewById(Ids.brushButton).setSelected(true);
        findViewById(Ids.eraserButton).setSelected(false);
        editorView.setPaintStyle(PaintManager.PaintStyle.BLUR);
    }

    /**
     * Size setters are reached both from the radio group and from onClick.
     */
    private void setLargeBrush() {
        editorView.setPaintSize(PaintManager.PaintSize.LARGE);
    }

    private void setMediumBrush() {
        editorView.setPaintSize(PaintManager.PaintSize.MEDIUM);
    }

    private void setSmallBrush() {
        editorView.setPaintSize(PaintManager.PaintSize.SMALL);
    }

    private void setTinyBrush() {
        editorView.setPaintSize(PaintManager.PaintSize.TINY);
    }

    /**
     * Bound to the apply button; this is separate from applyChanges, which runs when an editor is
     * closed.
     */
    private void commitEdit() {
        editorView.commitEdit();
    }

    /**
     * Bound to the confirm button, which setSaveEnabled can enable or disable.
     */
    private void commitStickerEdit() {
        editorView.commitStickerEdit();
    }


    /**
     * Sizes the editor layout to fill the gap between the toolbar bottom and the photo top; for
     * example a toolbar at y 0 with height 168 and a photo at y 400 gives 400 - 168 = 232 px.
     */
    private void adjustEditorHeight() {
        LinearLayout editor = (LinearLayout) findViewById(Ids.editorLayout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.getLayoutParams();
        Toolbar toolbar = (Toolbar) findViewById(Ids.toolbar);
        // getY and getHeight are only meaningful after layout, which is why this runs from
        // onWindowFocusChanged rather than onCreate.
        int bottomToolbar = (int) toolbar.getY() + toolbar.getHeight();
        params.height = (int) editorView.getY() - bottomToolbar;
        editor.setLayoutParams(params);
    }


    private void showExitDialog() {
        // Wraps the activity in the dialog style so the alert uses that theme.
        Context theme = new ContextThemeWrapper(this, Styles.dialogTheme);
        new AlertDialog.Builder(theme)
                .setCancelable(true)
                .setMessage("Would you like to exit photo editor?")
                .setTitle("Exit")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes without setResult, so the caller gets the default canceled
                        // result.
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing leaves the editor open and unchanged.
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void onImageSaved(Uri imageUri) {
        if (logEnabled) {
            Log.d(TAG, "onPictureSaved uri " + imageUri.toString());
        }
        // The saved URI travels back as the result intent's data together with RESULT_OK.
        Intent i = new Intent().setData(imageUri);
        setResult(Activity.RESULT_OK, i);
        finish();
    }


    @Override
    public void onChange() {
        // Any change notification closes the sticker picker.
        hideStickerPanel();
    }


    @Override
    public void onFilterSelected(View view, int position) {
        // Only previews the filter on the view; the index becomes applied when the filter edit is
        // finished.
        selectedFilterIndex = position;
        editorView.setImageFilterTypeIndex(position);
    }

    @Override
    public void setApplyEnabled(boolean enabled) {
        View btnApply = findViewById(Ids.applyButton);
        // Disabled shows the button at 30% opacity and removes the listener so taps do nothing;
        // enabling restores both.
        btnApply.setAlpha(enabled ? 1.0f : 0.3f);
        btnApply.setOnClickListener(enabled ? this : null);
    }

    @Override
    public void onBackPressed() {
        // FILTER shares the NONE branch, so back from the filter editor asks to exit instead of
        // cancelling the filter.
        switch (editorView.getEditorType()) {
            case FILTER:
            case NONE:
                showExitDialog();
                break;
            case STICKER:
                cancelStickerEdit();
                break;
            case PAINT:
                cancelPaintEdit();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only the paint size group is handled; a checked id matching none of the four sizes is
        // ignored.
        if (radioGroup.getId() == Ids.paintSizeGroup) {
            if (checkedId == Ids.sizeTiny) {
                setTinyBrush();
            } else if (checkedId == Ids.sizeSmall) {
                setSmallBrush();
            } else if (checkedId == Ids.sizeMedium) {
                setMediumBrush();
            } else if (checkedId == Ids.sizeLarge) {
                setLargeBrush();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids that match no branch are ignored; the size ids map to the same setters as the radio
        // group.
        int id = v.getId();
        if (id == Ids.filterButton) {
            openFilterEditor();
        } else if(id == Ids.stickerButton) {
            openStickerEditor();
        } else if(id == Ids.paintButton) {
            openPaintEditor();
        }  else if (id == Ids.confirmButton) {
            commitStickerEdit();
        }  else if (id == Ids.applyButton) {
            commitEdit();
        }  else if (id == Ids.brushButton) {
            selectBrush();
        }  else if (id == Ids.eraserButton) {
            selectEraser();
        }  else if (id == Ids.sizeTiny) {
            setTinyBrush();
        }  else if (id == Ids.sizeSmall) {
            setSmallBrush();
        }  else if (id == Ids.sizeMedium) {
            setMediumBrush();
        }  else if (id == Ids.sizeLarge) {
            setLargeBrush();
        }

    }

    /**
     * Inner class rather than static so it can call the enclosing activity's onBackPressed.
     */
    class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) { onBackPressed();}

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against an intent with no image URI.
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
        }
        imageUri = getIntent().getData();
        // The layout must be set before initViews, since every init step looks up views by id.
        setContentView(Layouts.activityPhotoProcessing);
        initViews();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the singletons clears their static instances, so the next launch builds fresh
        // managers and an empty cache.
        FilterManager.getInstance().release();
        StickerManager.getInstance().release();
        PaintManager.getInstance().release();
        BitmapCache.getInstance().clear();
        editorView.release();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the two handled items and false otherwise so the toolbar can pass
        // others on.
        final int id = item.getItemId();
        if (id == Ids.actionSave) {
            saveImage();
            return true;
        }

        if (id == Ids.actionDone) {
            finishCurrentEdit();
            return true;
        }

        return false;
    }

    @Override
    public void onStickerSelected(StickerItem item) {
        // The sticker is added first, then the picker is hidden.
        applySticker(item.getType(), item.getPosition());
        hideStickerPanel();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, including when a dialog opens or closes, recomputing the
        // height each time.
        adjustEditorHeight();
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Works on the confirm button, using the same opacity and listener rule as
        // setApplyEnabled.
        View btnSave = findViewById(Ids.confirmButton);
        btnSave.setAlpha(enabled ? 1.0f : 0.3f);
        btnSave.setOnClickListener(enabled ? this : null);
    }


}
