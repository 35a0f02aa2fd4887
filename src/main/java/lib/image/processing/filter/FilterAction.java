/*
 * Wraps a filter choice as an Action: the view and filter index are captured at construction, and
 * each execute() applies that same index to the view again.
 */
package lib.image.processing.filter;

import lib.image.action.Action;
import lib.image.processing.view.PhotoProcessingView;

public class FilterAction implements Action {

    private static final String TAG = FilterAction.class.getSimpleName();

    private PhotoProcessingView photoProcessingView;
    private int filterTypeIndex;

    public FilterAction(PhotoProcessingView photoProcessingView, int filterTypeIndex){
        this.photoProcessingView = photoProcessingView;
        this.filterTypeIndex = filterTypeIndex;
    }


    @Override
    public void execute() {
        photoProcessingView.setImageFilterTypeIndex(filterTypeIndex);
    }
}
