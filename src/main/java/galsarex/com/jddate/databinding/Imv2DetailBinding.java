/*
 * Binds the imv2_detail layout, rooted at a RelativeLayout, to typed references for all its named
 * children. These include text views, buttons, edit texts, two list views, a grid, a recycler
 * view, a pull-to-refresh container, a horizontal pager, a toolbar, two progress bars and many
 * layout containers. The inflate overloads create the view tree from the layout resource and
 * always pass the root to bind. bind looks up each child by id in a fixed order, aborts with an
 * exception naming the first absent id, and otherwise passes every reference to the private
 * constructor. Once bound, the holder's references never change.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baoyz.widget.PullRefreshLayout;
import com.galsarex.part.HorizontalPager;

import de.hdodenhof.circleimageview.CircleImageView;

import galsarex.com.jddate.R;

public final class Imv2DetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activityChatRoomCoverTipTextView;

    @NonNull
    public final ProgressBar beforeProgress;

    @NonNull
    public final TextView bigopen;

    @NonNull
    public final RelativeLayout billOpen;

    @NonNull
    public final FrameLayout blackView;

    @NonNull
    public final RelativeLayout body;

    @NonNull
    public final ImageButton btnClose;

    /**
     * In this layout btn_home is a LinearLayout container, while icon_shop_list binds the same id
     * name as a Button. Code that shares this id across screens cannot assume a single view type.
     */
    @NonNull
    public final LinearLayout btnHome;

    @NonNull
    public final Button btnRecorder;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText cusMsgEdit;

    @NonNull
    public final Button cusMsgSend;

    @NonNull
    public final ListView cusmsgList;

    @NonNull
    public final RelativeLayout divBottom;

    @NonNull
    public final RelativeLayout divEmpty;

    @NonNull
    public final LinearLayout divEmptyItem;

    @NonNull
    public final RelativeLayout divFeel;

    @NonNull
    public final LinearLayout divFeelTab;

    @NonNull
    public final LinearLayout divFeelview;

    @NonNull
    public final LinearLayout divMsgview;

    @NonNull
    public final LinearLayout divOpen;

    @NonNull
    public final RelativeLayout divRecorder;

    @NonNull
    public final EditText edtMsg;

    @NonNull
    public final HorizontalScrollView feelMenu;

    @NonNull
    public final GridView feelgridView;

    @NonNull
    public final RelativeLayout head;

    /**
     * Declared as ImageView, so the layout may use ImageView or any subclass of it, ImageButton
     * included, under ibtn_photo.
     */
    @NonNull
    public final ImageView ibtnPhoto;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView ivAppRealVerify;

    /**
     * Typed as the CircleImageView subclass rather than plain ImageView. The layout must declare
     * that class or a subclass for iv_empty_photo, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView ivEmptyPhoto;

    @NonNull
    public final TextView ivEmptyText;

    /**
     * One of two ListView fields, with cusmsgList being the other. They are told apart only by id:
     * cusmsg_list versus listView.
     */
    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout loadingMask;

    @NonNull
    public final RecyclerView localImagesRec;

    /**
     * A PullRefreshLayout container bound separately from the RecyclerView above it. Each has its
     * own id, so both must exist for bind to succeed.
     */
    @NonNull
    public final PullRefreshLayout localImagesRefresh;

    @NonNull
    public final ImageView mic;

    @NonNull
    public final TextView newchatcount;

    /**
     * Bound to R.id.pagger with the spelling kept. The layout must declare HorizontalPager or a
     * subclass for that id.
     */
    @NonNull
    public final HorizontalPager pagger;

    /**
     * One of two ProgressBar fields; beforeProgress is the other, under its own id.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView recorderTime;

    @NonNull
    public final TextView showtext;

    @NonNull
    public final TextView tabFeel;

    @NonNull
    public final TextView tabMsg;

    /**
     * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A layout that declares
     * the platform class under this id fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNopic;

    @NonNull
    public final TextView tvWindowTitle;

    /**
     * Private, so every instance has passed bind's null checks for all arguments. Parameters come
     * in exactly the order bind looks them up, and the final call must keep that order, because
     * adjacent parameters often share a type and a swap would still compile.
     */
    private Imv2DetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activityChatRoomCoverTipTextView, @NonNull ProgressBar beforeProgress,
            @NonNull TextView bigopen, @NonNull RelativeLayout billOpen,
            @NonNull FrameLayout blackView, @NonNull RelativeLayout body,
            @NonNull ImageButton btnClose, @NonNull LinearLayout btnHome,
            @NonNull Button btnRecorder, @NonNull Button btnSend, @NonNull EditText cusMsgEdit,
            @NonNull Button cusMsgSend, @NonNull ListView cusmsgList,
            @NonNull RelativeLayout divBottom, @NonNull RelativeLayout divEmpty,
            @NonNull LinearLayout divEmptyItem, @NonNull RelativeLayout divFeel,
            @NonNull LinearLayout divFeelTab, @NonNull LinearLayout divFeelview,
            @NonNull LinearLayout divMsgview, @NonNull LinearLayout divOpen,
            @NonNull RelativeLayout divRecorder, @NonNull EditText edtMsg,
            @NonNull HorizontalScrollView feelMenu, @NonNull GridView feelgridView,
            @NonNull RelativeLayout head, @NonNull ImageView ibtnPhoto, @NonNull ImageView icon,
            @NonNull ImageButton imageButton, @NonNull ImageView ivAppRealVerify,
            @NonNull CircleImageView ivEmptyPhoto, @NonNull TextView ivEmptyText,
            @NonNull ListView listView, @NonNull RelativeLayout loadingMask,
            @NonNull RecyclerView localImagesRec, @NonNull PullRefreshLayout localImagesRefresh,
            @NonNull ImageView mic, @NonNull TextView newchatcount,
            @NonNull HorizontalPager pagger, @NonNull ProgressBar progressBar,
            @NonNull TextView recorderTime, @NonNull TextView showtext,
            @NonNull TextView tabFeel, @NonNull TextView tabMsg, @NonNull Toolbar toolbar,
            @NonNull TextView tvNopic, @NonNull TextView tvWindowTitle) {
        this.rootView = rootView;
        this.activityChatRoomCoverTipTextView = activityChatRoomCoverTipTextView;
        this.beforeProgress = beforeProgress;
        this.bigopen = bigopen;
        this.billOpen = billOpen;
        this.blackView = blackView;
        this.body = body;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.btnRecorder = btnRecorder;
        this.btnSend = btnSend;
        this.cusMsgEdit = cusMsgEdit;
        this.cusMsgSend = cusMsgSend;
        this.cusmsgList = cusmsgList;
        this.divBottom = divBottom;
        this.divEmpty = divEmpty;
        this.divEmptyItem = divEmptyItem;
        this.divFeel = divFeel;
        this.divFeelTab = divFeelTab;
        this.divFeelview = divFeelview;
        this.divMsgview = divMsgview;
        this.divOpen = divOpen;
        this.divRecorder = divRecorder;
        this.edtMsg = edtMsg;
        this.feelMenu = feelMenu;
        this.feelgridView = feelgridView;
        this.head = head;
        this.ibtnPhoto = ibtnPhoto;
        this.icon = icon;
        this.imageButton = imageButton;
        this.ivAppRealVerify = ivAppRealVerify;
        this.ivEmptyPhoto = ivEmptyPhoto;
        this.ivEmptyText = ivEmptyText;
        this.listView = listView;
        this.loadingMask = loadingMask;
        this.localImagesRec = localImagesRec;
        this.localImagesRefresh = localImagesRefresh;
        this.mic = mic;
        this.newchatcount = newchatcount;
        this.pagger = pagger;
        this.progressBar = progressBar;
        this.recorderTime = recorderTime;
        this.showtext = showtext;
        this.tabFeel = tabFeel;
        this.tabMsg = tabMsg;
        this.toolbar = toolbar;
        this.tvNopic = tvNopic;
        this.tvWindowTitle = tvWindowTitle;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers get the concrete root without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Imv2DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching. The root then
        // carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Imv2DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToParent false no matter what the caller passed, and the parent
        // only lends layout params. Real attaching is done below by addView, which throws
        // NullPointerException if the flag is true and parent is null.
        View root = inflater.inflate(R.layout.imv2_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the same detached-or-attached root object is
        // bound, so bind always searches this layout's tree.
        return bind(root);
    }

    @NonNull
    public static Imv2DetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block holds every lookup. Any null breaks out of it with id still holding
        // the failed lookup, which skips the constructor call and reaches the throw after the
        // block.
        missingId: {
            // This is the first id checked, so when it is absent the message names it even if many
            // later views are also missing.
            id = R.id.activityChatRoom_coverTipTextView;
            // findViewById is generic, and the cast to TextView happens on assignment. A view of
            // the wrong class under this id throws ClassCastException rather than producing the
            // missing-view message.
            TextView activityChatRoomCoverTipTextView = rootView.findViewById(id);
            if (activityChatRoomCoverTipTextView == null) {
                break missingId;
            }

            id = R.id.beforeProgress;
            ProgressBar beforeProgress = rootView.findViewById(id);
            if (beforeProgress == null) {
                break missingId;
            }

            id = R.id.bigopen;
            TextView bigopen = rootView.findViewById(id);
            if (bigopen == null) {
                break missingId;
            }

            // billOpen is a RelativeLayout container, unlike bigopen just above, which is a
            // TextView. The declared type follows each id's own layout element.
            id = R.id.billOpen;
            RelativeLayout billOpen = rootView.findViewById(id);
            if (billOpen == null) {
                break missingId;
            }

            // Underscored ids become camelCase fields, so black_view becomes blackView. Ids
            // already written in camelCase, such as feelgridView or listView, keep their spelling.
            id = R.id.black_view;
            FrameLayout blackView = rootView.findViewById(id);
            if (blackView == null) {
                break missingId;
            }

            id = R.id.body;
            RelativeLayout body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageButton btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }

            // The cast target here is LinearLayout. A Button under btn_home in this layout would
            // throw ClassCastException, since Button is not a LinearLayout.
            id = R.id.btn_home;
            LinearLayout btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.btn_recorder;
            Button btnRecorder = rootView.findViewById(id);
            if (btnRecorder == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            // cus_msg_edit, cus_msg_send and cusmsg_list are three separate ids. The first two
            // differ from the third only in underscore placement, so each must be declared exactly
            // as spelled.
            id = R.id.cus_msg_edit;
            EditText cusMsgEdit = rootView.findViewById(id);
            if (cusMsgEdit == null) {
                break missingId;
            }

            id = R.id.cus_msg_send;
            Button cusMsgSend = rootView.findViewById(id);
            if (cusMsgSend == null) {
                break missingId;
            }

            id = R.id.cusmsg_list;
            ListView cusmsgList = rootView.findViewById(id);
            if (cusmsgList == null) {
                break missingId;
            }

            id = R.id.div_bottom;
            RelativeLayout divBottom = rootView.findViewById(id);
            if (divBottom == null) {
                break missingId;
            }

            // div_empty is a RelativeLayout, while div_empty_item below is a LinearLayout. A
            // change to either element's class in the layout needs the matching type change here
            // and in the field.
            id = R.id.div_empty;
            RelativeLayout divEmpty = rootView.findViewById(id);
            if (divEmpty == null) {
                break missingId;
            }

            id = R.id.div_empty_item;
            LinearLayout divEmptyItem = rootView.findViewById(id);
            if (divEmptyItem == null) {
                break missingId;
            }

            id = R.id.div_feel;
            RelativeLayout divFeel = rootView.findViewById(id);
            if (divFeel == null) {
                break missingId;
            }

            id = R.id.div_feel_tab;
            LinearLayout divFeelTab = rootView.findViewById(id);
            if (divFeelTab == null) {
                break missingId;
            }

            id = R.id.div_feelview;
            LinearLayout divFeelview = rootView.findViewById(id);
            if (divFeelview == null) {
                break missingId;
            }

            id = R.id.div_msgview;
            LinearLayout divMsgview = rootView.findViewById(id);
            if (divMsgview == null) {
                break missingId;
            }

            id = R.id.div_open;
            LinearLayout divOpen = rootView.findViewById(id);
            if (divOpen == null) {
                break missingId;
            }

            id = R.id.div_recorder;
            RelativeLayout divRecorder = rootView.findViewById(id);
            if (divRecorder == null) {
                break missingId;
            }

            id = R.id.edt_msg;
            EditText edtMsg = rootView.findViewById(id);
            if (edtMsg == null) {
                break missingId;
            }

            // HorizontalScrollView is a FrameLayout subclass holding one child. Only the container
            // is bound here; its contents are reached through other ids such as div_feel_tab.
            id = R.id.feel_menu;
            HorizontalScrollView feelMenu = rootView.findViewById(id);
            if (feelMenu == null) {
                break missingId;
            }

            id = R.id.feelgridView;
            GridView feelgridView = rootView.findViewById(id);
            if (feelgridView == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.ibtn_photo;
            ImageView ibtnPhoto = rootView.findViewById(id);
            if (ibtnPhoto == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageButton;
            ImageButton imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.iv_app_real_verify;
            ImageView ivAppRealVerify = rootView.findViewById(id);
            if (ivAppRealVerify == null) {
                break missingId;
            }

            // The cast is to CircleImageView, so a plain ImageView under iv_empty_photo throws
            // ClassCastException at this assignment.
            id = R.id.iv_empty_photo;
            CircleImageView ivEmptyPhoto = rootView.findViewById(id);
            if (ivEmptyPhoto == null) {
                break missingId;
            }

            id = R.id.iv_empty_text;
            TextView ivEmptyText = rootView.findViewById(id);
            if (ivEmptyText == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loading_mask;
            RelativeLayout loadingMask = rootView.findViewById(id);
            if (loadingMask == null) {
                break missingId;
            }

            // RecyclerView is from androidx and must match the class declared in the layout for
            // local_images_rec.
            id = R.id.local_images_rec;
            RecyclerView localImagesRec = rootView.findViewById(id);
            if (localImagesRec == null) {
                break missingId;
            }

            id = R.id.local_images_refresh;
            PullRefreshLayout localImagesRefresh = rootView.findViewById(id);
            if (localImagesRefresh == null) {
                break missingId;
            }

            id = R.id.mic;
            ImageView mic = rootView.findViewById(id);
            if (mic == null) {
                break missingId;
            }

            id = R.id.newchatcount;
            TextView newchatcount = rootView.findViewById(id);
            if (newchatcount == null) {
                break missingId;
            }

            // HorizontalPager must be the declared class or a subclass of it for pagger. A plain
            // ViewGroup would fail the cast.
            id = R.id.pagger;
            HorizontalPager pagger = rootView.findViewById(id);
            if (pagger == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recorder_time;
            TextView recorderTime = rootView.findViewById(id);
            if (recorderTime == null) {
                break missingId;
            }

            id = R.id.showtext;
            TextView showtext = rootView.findViewById(id);
            if (showtext == null) {
                break missingId;
            }

            id = R.id.tab_feel;
            TextView tabFeel = rootView.findViewById(id);
            if (tabFeel == null) {
                break missingId;
            }

            id = R.id.tab_msg;
            TextView tabMsg = rootView.findViewById(id);
            if (tabMsg == null) {
                break missingId;
            }

            // The cast is to the androidx Toolbar imported above. The layout element for toolbar
            // must use that class.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_nopic;
            TextView tvNopic = rootView.findViewById(id);
            if (tvNopic == null) {
                break missingId;
            }

            // This is the last lookup: if only tv_window_title is missing, every earlier
            // findViewById still runs before the break, and the message names tv_window_title.
            id = R.id.tv_window_title;
            TextView tvWindowTitle = rootView.findViewById(id);
            if (tvWindowTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here, after the full search, rather than the missing-view
            // message.
            return new Imv2DetailBinding((RelativeLayout) rootView, activityChatRoomCoverTipTextView, beforeProgress, bigopen, billOpen, blackView, body, btnClose, btnHome, btnRecorder, btnSend, cusMsgEdit, cusMsgSend, cusmsgList, divBottom, divEmpty, divEmptyItem, divFeel, divFeelTab, divFeelview, divMsgview, divOpen, divRecorder, edtMsg, feelMenu, feelgridView, head, ibtnPhoto, icon, imageButton, ivAppRealVerify, ivEmptyPhoto, ivEmptyText, listView, loadingMask, localImagesRec, localImagesRefresh, mic, newchatcount, pagger, progressBar, recorderTime, showtext, tabFeel, tabMsg, toolbar, tvNopic, tvWindowTitle);
        }
        // id still holds the lookup that broke out, and getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException. Callers that inflate this layout must
        // expect that type, not a resources or inflation exception, when a required view is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
