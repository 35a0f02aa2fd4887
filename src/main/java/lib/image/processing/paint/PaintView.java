/*
 * Keeps a blur or erase paint layer for a photo shown in a CropView and composites it when drawn.
 * Strokes arrive as PaintGestureDetector callbacks, are mapped from view coordinates to bitmap
 * pixels and stored as PathEntity records in pathEntities, with currentPathIndex marking the last
 * visible one. Each stroke fills preBitmap with the blurred or the original photo, draws the path
 * over it with inverse fill using PaintManager's paint, then lays preBitmap onto mixingBitmap,
 * which draw() stretches over the photo's bounds. PathAction records, whose execute() sets
 * currentPathIndex, go to an ActionController; undo, redo and list changes set isRedraw so the
 * next draw rebuilds from the photo and paths 0 to currentPathIndex.
 */
package lib.image.processing.paint;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import lib.image.action.Action;
import lib.image.action.ActionController;
import lib.image.crop.CropView;

public class PaintView implements
        PaintGestureDetector.PaintGestureDetectorListener {

    private static final String TAG = PaintView.class.getSimpleName();


    private ActionController actionController;

    private Context context;
    private CropView parentView;

    private PaintGestureDetector paintGestureDetector;

    //目前畫筆路徑樣本
    private PathEntity currentPathEntity;

    //所有的路徑樣本
    private List<PathEntity> pathEntities = new ArrayList<>();

    //目前的index
    private int currentPathIndex;

    /**
     * Off until openEditor(); while off, onTouchEvent returns false without consulting the
     * detector.
     */
    private boolean gestureEnable;

    private BitmapDrawable photoDrawable;

    //photo
    private Bitmap photoBitmap;

    /**
     * When true, each stroke first re-blurs the current mixed result into blurBitmap, so blur
     * stacks on earlier strokes; it starts false.
     */
    private boolean isBlurMixing = false;

    /**
     * preBitmap is scratch space for one stroke at a time, while mixingBitmap accumulates all
     * strokes; both match the photo's pixel size.
     */
    private Bitmap preBitmap;
    private Bitmap blurBitmap;

    private Canvas preCanvas;

    private Bitmap mixingBitmap;
    private Canvas mixingCanvas;

    /**
     * Set by setPathEntities, setPhotoBitmap, undo and redo; tells the next draw to rebuild
     * mixingBitmap from the photo instead of only adding the current stroke.
     */
    private boolean isRedraw;

    private float blurRadius = 8.0f;//1~25

    /**
     * Size of the photo drawable's bounds; together with the bitmap's pixel size below, it gives
     * the scale used to map touch points into bitmap space.
     */
    private float drawBitHeight = 0;
    private float drawBitWeight = 0;

    private float sourceHeight = 0;
    private float sourceWeight = 0;

    private Rect cropRect;

    // Angle and pivot at which draw() lays the layer over the photo, as CropView shows the photo.
    private float rotation, rotationPivotX, rotationPivotY;

    /**
     * A null drawable leaves every bitmap null; draw() then returns at once, but the touch
     * callbacks read photoDrawable, so gestures need a photo set before they are enabled.
     */
    public PaintView(Context context, CropView cropView, BitmapDrawable photoDrawable){
        this.context = context;

        this.parentView = cropView;

        if(photoDrawable != null) {
            this.photoDrawable = photoDrawable;
            this.photoBitmap = photoDrawable.getBitmap();

            sourceWeight = photoBitmap.getWidth();
            sourceHeight = photoBitmap.getHeight();

            RectF photoDrawRectF = new RectF(photoDrawable.copyBounds());

            drawBitHeight = photoDrawRectF.bottom - photoDrawRectF.top;
            drawBitWeight = photoDrawRectF.right - photoDrawRectF.left;
        }

        init();
    }

    /**
     * Starts the history with one empty BLUR/MEDIUM entry at index 0 and a PathAction(0) for it,
     * so index 0 starts as the unpainted state; the entry is a copy, and currentPathEntity stays
     * separate as the live stroke.
     */
    private void init(){

        if(photoBitmap != null){
            initBitmaps();
        }

        paintGestureDetector = new PaintGestureDetector(context, this);

        currentPathEntity = new PathEntity(new Path(), PaintManager.PaintSize.MEDIUM, PaintManager.PaintStyle.BLUR);

        actionController = new ActionController(1000);

        actionController.addAction(new PathAction(0));

        pathEntities.add(new PathEntity(currentPathEntity));
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    //=========================================
    // Init Bitmap method

    private void initBitmaps(){
        // All three work bitmaps share the photo's pixel size, so they can be drawn at (0, 0) over
        // each other without scaling; copy(..., true) makes the copies mutable.
        preBitmap = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        blurBitmap = preBitmap.copy(Bitmap.Config.ARGB_8888, true);
        mixingBitmap = preBitmap.copy(Bitmap.Config.ARGB_8888, true);

        //blurBitmap : blurred photo
        blur(photoBitmap.copy(Bitmap.Config.ARGB_8888, true), blurBitmap);

        // preCanvas stays bound to preBitmap, so each stroke draws into that same scratch bitmap.
        preCanvas = new Canvas(preBitmap);

        //mixingBitmap
        mixingCanvas = new Canvas(mixingBitmap);
        // mixingBitmap begins as an untouched copy of the photo.
        mixingCanvas.drawBitmap(photoBitmap, 0, 0, null);
    }

    //=========================================
    // Draw Method

    public void draw(Canvas cropCanvas){

        if(photoBitmap == null){
            return;
        }

        // Brings mixingBitmap up to date before it is copied onto the crop canvas.
        drawMixingBitmap();

        //Draw mixing bitmap into photo bound
        RectF photoBound = new RectF(photoDrawable.copyBounds());
        Rect bound = new Rect();
        bound.set(0, 0, mixingBitmap.getWidth(), mixingBitmap.getHeight());

        // The rotation is applied to cropCanvas and not restored here, so it stays in effect for
        // whatever the caller draws on that canvas afterwards unless the caller saves and
        // restores.
        cropCanvas.rotate(rotation, rotationPivotX, rotationPivotY);
        // bound covers the whole mixingBitmap, which is scaled to fill the drawable bounds; for
        // example, a 2000×1000 bitmap shown in 500×250 bounds is drawn at one quarter scale.
        cropCanvas.drawBitmap(mixingBitmap, bound, photoBound, null);
    }

    /**
     * isRedraw is cleared after either branch, so each change triggers exactly one full rebuild.
     */
    private void drawMixingBitmap() {

        if (isRedraw) {
            redrawMixingBitmap();
        } else {
            drawCurrentMixingBitmap();
        }
        isRedraw = false;
    }

    /**
     * Adds only the stroke in progress on top of what mixingBitmap already holds.
     */
    private void drawCurrentMixingBitmap() {

        //Draw preBitmap with paint
        if (isBlurMixing) {
            blur(mixingBitmap, blurBitmap);
        }

        Path path = currentPathEntity.getPath();

        switch(currentPathEntity.getPaintStyle()){
            // preBitmap is refilled with this style's source, the original photo for ERASER or the
            // blurred photo for BLUR; any other style leaves it as it was.
            case ERASER:preCanvas.drawBitmap(photoBitmap, 0, 0, null);break;
            case BLUR:preCanvas.drawBitmap(blurBitmap, 0, 0, null);break;
        }

        // The fill type is checked before toggling, because toggling an already inverse path would
        // turn it back to normal fill; afterwards the live path is set back to WINDING.
        if(!path.isInverseFillType()) {
            path.toggleInverseFillType();
        }

        preCanvas.drawPath(
                path,
                PaintManager.getPaintManager().getPaint(context, currentPathEntity.getPaintStyle(), currentPathEntity.getPaintSize())
        );

        path.setFillType(Path.FillType.WINDING);

        mixingCanvas.drawBitmap(preBitmap, 0f, 0f, null);
    }

    /**
     * Only stores the values; they take effect on the next draw() call.
     */
    public void setRotation(float degrees, float px, float py) {
        rotation = degrees;
        rotationPivotX = px;
        rotationPivotY = py;
    }

    /**
     * Unlike setRotation, this turns the work canvases themselves and accumulates with earlier
     * calls, affecting every later stroke drawn into preBitmap and mixingBitmap; for example, two
     * calls of 90° leave them at 180°.
     */
    public void rotate(float degrees, float px, float py) {
        if (mixingCanvas != null) {
            mixingCanvas.rotate(degrees, px, py);
        }
        if (preCanvas != null) {
            preCanvas.rotate(degrees, px, py);
        }
    }

    /**
     * Starts again from the plain photo, then replays entries 0 to currentPathIndex in order, each
     * with its own style and size; with currentPathIndex at -1 the result is just the photo.
     */
    private void redrawMixingBitmap() {

        //Draw background
        mixingCanvas.drawBitmap(photoBitmap, 0, 0, null);

        //Draw mixingBitmap with all paths
        for(int i = 0; i <= currentPathIndex; i++){
            PathEntity pathEntity = pathEntities.get(i);

            //Draw preBitmap with paint
            if(isBlurMixing) {
                blur(mixingBitmap, blurBitmap);
            }

            Path path = pathEntity.getPath();

            switch(pathEntity.getPaintStyle()){
                case ERASER:preCanvas.drawBitmap(photoBitmap, 0, 0, null);break;
                case BLUR:preCanvas.drawBitmap(blurBitmap, 0, 0, null);break;
            }

            // Stored entries are left inverse after this loop, and this check keeps a second
            // replay from flipping them back.
            if(!path.isInverseFillType()) {
                path.toggleInverseFillType();
            }

            preCanvas.drawPath(
                    path,
                    PaintManager.getPaintManager().getPaint(context, pathEntity.getPaintStyle(), pathEntity.getPaintSize())
            );

            mixingCanvas.drawBitmap(preBitmap, 0, 0, null);
        }
    }

    private void blur(Bitmap source, Bitmap output) {

        if (Build.VERSION.SDK_INT >= 17) {
            this.blurNative(source, output);
        } else {
            this.blurJellyBean(source, output);
        }
    }

    @TargetApi(17)
    private void blurNative(Bitmap source, Bitmap output) {

        // The intrinsic blurs allocIn in place ten times, so the effect is stronger than a single
        // pass at blurRadius; copyTo needs output to match source's size and config.
        RenderScript rs = RenderScript.create(context);
        Allocation allocIn = Allocation.createFromBitmap(rs, source);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        blur.setInput(allocIn);
        blur.setRadius(blurRadius);
        for (int i = 0; i < 10; i++) {
            blur.forEach(allocIn);
        }
        allocIn.copyTo(output);
        // The RenderScript context is created and destroyed on every call, so nothing is kept
        // between blurs.
        rs.destroy();
    }

    private void blurJellyBean(Bitmap source, Bitmap output) {
        RenderScript rs = RenderScript.create(context);
        Allocation allocIn = Allocation.createFromBitmap(rs, source);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

        blur.setInput(allocIn);
        blur.setRadius(blurRadius);
        for (int i = 0; i < 10; i++) {
            blur.forEach(allocIn);
        }
        allocIn.copyTo(output);
        rs.destroy();
    }

    //=========================================
    // Touch event

    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits, so while editing is off the detector sees no events and keeps its last
        // anchor.
        return gestureEnable && paintGestureDetector.onTouchEvent(event);
    }

    public void setGestureEnable(boolean enable){
        this.gestureEnable = enable;
    }

    //=========================================
    // Current paint style method(PaintStyle, PaintSize) setter/getter

    public void setPaintSize(PaintManager.PaintSize size){
        currentPathEntity.setPaintSize(size);
    }

    public void setPaintStyle(PaintManager.PaintStyle style){
        currentPathEntity.setPaintStyle(style);
    }

    public PaintManager.PaintSize getPaintSize(){
        return currentPathEntity.getPaintSize();
    }

    public PaintManager.PaintStyle getPaintStyle(){
        return currentPathEntity.getPaintStyle();
    }

    /**
     * Copies the references into this view's list, points currentPathIndex at the last one and
     * requests a full rebuild; an empty list gives index -1 and a photo-only result.
     */
    public void setPathEntities(List<PathEntity> pathEntities){
        this.pathEntities.clear();
        this.pathEntities.addAll(pathEntities);

        currentPathIndex = this.pathEntities.size() - 1;

        isRedraw = true;
    }

    /**
     * Frees the old work bitmaps, then builds new ones sized to the new photo; with a null
     * drawable the previous photo fields stay, and initBitmaps recreates the work bitmaps from
     * that earlier photo.
     */
    public void setPhotoBitmap(BitmapDrawable photoDrawable){
        recycle();

        if(photoDrawable != null) {
            this.photoDrawable = photoDrawable;
            this.photoBitmap = photoDrawable.getBitmap();

            sourceWeight = photoBitmap.getWidth();
            sourceHeight = photoBitmap.getHeight();

            RectF photoDrawRectF = new RectF(photoDrawable.copyBounds());

            drawBitHeight = photoDrawRectF.bottom - photoDrawRectF.top;
            drawBitWeight = photoDrawRectF.right - photoDrawRectF.left;
        }

        if(photoBitmap != null){
            initBitmaps();
        }

        isRedraw = true;

        if(parentView != null) {
            parentView.invalidate();
        }
    }

    //=========================================
    // Action method

    public void setPaintViewActionChangeListener(ActionController.ActionChangeListener listener){
        actionController.setActionChangeListener(listener);
    }

    /**
     * Hides every stroke with index -1 and disables touch, while pathEntities itself is kept for a
     * later openEditor.
     */
    public void closeEditor(){
        actionController.clearAllActions();
        currentPathIndex = -1;
        gestureEnable = false;
    }

    /**
     * Returns the live list, not a copy; PaintAction copies its entries before keeping them.
     */
    public List<PathEntity> getCurrentPathEntities(){
        return pathEntities;
    }

    /**
     * Seeds a blank entry when the list is empty, makes every stored stroke visible and restarts
     * the action history with one PathAction at that last index.
     */
    public void openEditor(){
        if(pathEntities.isEmpty()){
            currentPathEntity.setPath(new Path());
            currentPathEntity.setPaintSize(PaintManager.PaintSize.MEDIUM);
            currentPathEntity.setPaintStyle(PaintManager.PaintStyle.BLUR);

            pathEntities.add(currentPathEntity);
        }

        currentPathIndex = pathEntities.size() - 1;

        actionController.clearAllActions();

        actionController.addAction(new PathAction(currentPathIndex));

        gestureEnable = true;
    }

    /**
     * Order matters: executeAction(0) runs while the history from openEditor is still in place,
     * before closeEditor calls clearAllActions.
     */
    public void cancelEditor(){
        actionController.executeAction(0);

        closeEditor();
    }

    /**
     * isRedraw is set first, so the next draw rebuilds from whatever index the controller leaves
     * instead of adding to stale pixels.
     */
    public void undo(){
        isRedraw = true;

        actionController.undo();
    }

    public void redo(){
        isRedraw = true;

        actionController.redo();
    }

    /**
     * Returns the live work bitmap; recycle() and setPhotoBitmap invalidate references taken
     * earlier.
     */
    public Bitmap getPreBitmap(){
        return preBitmap;
    }

    public Bitmap getMixingBitmap(){
        return mixingBitmap;
    }

    //=========================================

    public void recycle() {
        // Only the three work bitmaps are recycled, and photoBitmap is left alone; the fields are
        // not nulled, so they point at recycled bitmaps until initBitmaps replaces them.
        if (preBitmap != null) {
            preBitmap.recycle();
        }
        if (blurBitmap != null) {
            blurBitmap.recycle();
        }
        if (mixingBitmap != null) {
            mixingBitmap.recycle();
        }
    }

    //=========================================
    // PaintGestureDetector method

    @Override
    public void onPaintActionDown(float x, float y) {

        // Maps the view point to bitmap pixels by subtracting the bounds' top-left and dividing by
        // displayed size over pixel size; for example, bounds at (100, 50) sized 500×250 over a
        // 2000×1000 bitmap turn touch (350, 175) into (1000, 500). The origin is read on every
        // event, but the sizes are those captured when the photo was set.
        RectF photoBound = new RectF(photoDrawable.copyBounds());

        float scaleHeight = drawBitHeight / sourceHeight;
        float scaleWeight = drawBitWeight / sourceWeight;

        float moveY = y - photoBound.top;
        float moveX = x - photoBound.left;

        moveY = moveY / scaleHeight;
        moveX = moveX / scaleWeight;

        //繪圖邏輯
        //直接重設path
        currentPathEntity
                .getPath()
                .reset();

        // Drops any undone strokes past currentPathIndex, so a new stroke after undo discards the
        // redo branch.
        pathEntities.subList(currentPathIndex + 1, pathEntities.size()).clear();

        //將原樣本複製一分出來(deep copy)
        pathEntities
                .add(new PathEntity(currentPathEntity));

        // The appended copy fixes the new entry's style and size at touch-down; its path stays
        // empty until onPaintActionUp copies the finished path in.
        currentPathIndex = pathEntities.size() - 1;

        // The live path starts at the mapped point; moves extend it, and drawCurrentMixingBitmap
        // renders it on each frame.
        currentPathEntity
                .getPath()
                .moveTo(moveX, moveY);

        if (parentView != null) {
            parentView.invalidate();
        }
    }

    @Override
    public void onPaintMove(float x, float y) {

        RectF photoBound = new RectF(photoDrawable.copyBounds());

        float scaleHeight = drawBitHeight / sourceHeight;
        float scaleWeight = drawBitWeight / sourceWeight;

        float moveY = y - photoBound.top;
        float moveX = x - photoBound.left;

        moveY = moveY / scaleHeight;
        moveX = moveX / scaleWeight;

        // Each reported move adds a straight segment, so the stroke is a polyline with points at
        // least the touch slop apart.
        currentPathEntity
                .getPath()
                .lineTo(moveX, moveY);

        if (parentView != null) {
            parentView.invalidate();
        }
    }

    @Override
    public void onPaintActionUp() {
        // The finished path is copied into the entry created at touch-down, which still sits at
        // currentPathIndex.
        Path path = currentPathEntity.getPath();

        //將畫筆的路徑傳入原樣本個path(deep copy)
        pathEntities.get(currentPathIndex).setPath(path);

        //add action(將所有的畫面path,style紀錄下來,因此要等到有自己的樣本時,才能addAction)
        actionController.addAction(new PathAction(currentPathIndex));

        if(parentView != null){
            parentView.invalidate();
        }

        // invalidate() only schedules a redraw, so the next frame sees an empty live path; the
        // stroke's pixels are already in mixingBitmap and its data in pathEntities.
        path.reset();
    }

    //=========================================
    // Action class

    class PathAction implements Action{

        /**
         * Index that execute() makes the last visible stroke; execute() does not set isRedraw,
         * which undo and redo set before calling the controller.
         */
        private int index;

        public PathAction(int index){
            this.index = index;
        }

        @Override
        public void execute() {
            currentPathIndex = index;

            if(parentView != null) {
                parentView.invalidate();
            }
        }
    }

    //=========================================
    // PathEntity class

    class PathEntity{
        /**
         * Each entry owns its own Path object, and the constructors and setPath copy path data in,
         * so callers can reset their Path without touching stored strokes.
         */
        private Path path;
        private PaintManager.PaintSize paintSize;
        private PaintManager.PaintStyle paintStyle;

        //deep copy
        public PathEntity(PathEntity pathEntity){
            this.path = new Path(pathEntity.getPath());
            // Indexing values() by ordinal returns the very same enum constant, so this amounts to
            // a plain assignment.
            this.paintSize = PaintManager.PaintSize.values()[pathEntity.getPaintSize().ordinal()];
            this.paintStyle = PaintManager.PaintStyle.values()[pathEntity.getPaintStyle().ordinal()];
        }

        PathEntity(Path path, PaintManager.PaintSize paintSize, PaintManager.PaintStyle paintStyle){
            this.path = new Path(path);
            this.paintSize = PaintManager.PaintSize.values()[paintSize.ordinal()];
            this.paintStyle = PaintManager.PaintStyle.values()[paintStyle.ordinal()];
        }

        public Path getPath(){
            return  path;
        }

        public PaintManager.PaintSize getPaintSize(){
            return paintSize;
        }

        public PaintManager.PaintStyle getPaintStyle(){
            return paintStyle;
        }

        //deep copy
        public void setPath(Path path){

            // reset then set replaces the contents in place, keeping this entry's Path object so
            // existing references to it stay valid.
            this.path.reset();
            this.path.set(path);
        }

        public void setPaintSize(PaintManager.PaintSize paintSize){
            this.paintSize = PaintManager.PaintSize.values()[paintSize.ordinal()];
        }

        public void setPaintStyle(PaintManager.PaintStyle paintStyle){
            this.paintStyle = PaintManager.PaintStyle.values()[paintStyle.ordinal()];
        }
    }
}
