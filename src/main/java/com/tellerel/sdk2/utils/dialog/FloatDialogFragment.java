/*
 * Shows a full-screen, transparent dialog that hosts SDK navigation pages, choosing a landscape or
 * portrait layout from the orientation. Callers use a static show overload, which stores either a
 * Nav or a UserBallBean in the arguments. Once the view exists, the dialog subscribes to the event
 * bus and posts a JSON-encoded Nav: either the one passed in or one built around the bean. Bus
 * messages either close the dialog or are parsed as a Nav and handed to NavUtils2, and dismissal
 * unsubscribes it.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tellerel.sdk2.R;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.utils.ActivityUitls;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.NavUtils2;
import com.tellerel.sdk2.utils.eventbus.EventBus;
import com.tellerel.sdk2.utils.eventbus.KyzhSubscribe;
import com.tellerel.sdk2.utils.gson.Gson;

public class FloatDialogFragment extends DialogFragment {

    private static final String ROOT_FRAGMENT_TAG = "root_fragment";

    private FrameLayout frame_content;

    private Nav jumpNav;
    private UserBallBean userBallBean;

    private View view;

    /**
     * Fullscreen plus immersive-sticky keeps the bars hidden, letting them appear only briefly
     * after a swipe, while the layout flags let content extend into the bar areas.
     */
    private void hideStatusBar(Window window) {
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void setTransparentSystemBars(Window window) {
        // Status and navigation bar colour setters exist only from API 21, so older devices keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The "nav" key is read back in onViewCreated. Both overloads show the dialog under the same
     * tag.
     */
    public static void show(FragmentManager manager,Nav nav){
        FloatDialogFragment dialogFragment = new FloatDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("nav",nav);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "FloatDialogFragment");
    }
    /**
     * The "bean" key is used only when no Nav was given.
     */
    public static void show(FragmentManager manager,UserBallBean bean){
        FloatDialogFragment dialogFragment = new FloatDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(manager, "FloatDialogFragment");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.KyzhSDKTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is picked by the orientation of the host activity when the view is created.
        return inflater.inflate(CPResourceUtil.getLayoutId(AppUtils.isLand(getActivity())?"kyzh_activity_weal_land":"kyzh_activity_weal"), container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Balances the register call in onViewCreated so the bus stops delivering to a dismissed
        // dialog.
        EventBus.getInstance().unregister(this);
    }

    @KyzhSubscribe
    public void onMessage(String json) {
        // Null or empty messages are ignored. The fixed string closes the dialog, and anything
        // else is treated as Nav JSON.
        if (!TextUtils.isEmpty(json)) {
            if (TextUtils.equals(json, "close_float_dialog")) {
                dismiss();
            } else {
                try {
                    NavUtils2.jumpTo(this, new Gson().fromJson(json, Nav.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // Orientation here is taken from the top activity, whereas onCreateView uses
                // getActivity.
                boolean land=AppUtils.isLand(ActivityUitls.getTopActivity());
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The window fills the screen, anchored at top-start in landscape and at the
                // bottom in portrait.
                windowParams.gravity= land?Gravity.START|Gravity.TOP : Gravity.BOTTOM;
                window.setAttributes(windowParams);
                setTransparentSystemBars(window);
                hideStatusBar(window);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ids are resolved at runtime by name through CPResourceUtil.
        frame_content = view.findViewById(CPResourceUtil.getId("frame_content"));
        View v=view.findViewById(CPResourceUtil.getId("view"));
        // Tapping the element with id "view" closes the dialog.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // In portrait, the content frame's params are replaced so it fills its parent and sits at
        // the bottom.
        if (!AppUtils.isLand(getActivity())) {
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.BOTTOM;
            frame_content.setLayoutParams(params);
        }
        // Registration comes before the post below, so this dialog is already subscribed when the
        // Nav is sent.
        EventBus.getInstance().register(this);

        try {
            // Null arguments or a value of the wrong type throw here, and the catch leaves both
            // fields null.
            jumpNav = (Nav) getArguments().getSerializable("nav");
            userBallBean = (UserBallBean) getArguments().getSerializable("bean");
        }catch (Exception e){
            // missing arguments leave both fields null
        }
        if (jumpNav == null) {
            // Without a Nav, a default one is built with fixed title and code strings, carrying
            // userBallBean (possibly null) and with back disabled.
            EventBus.getInstance().post(new Gson().toJson(new Nav.NavBuilder("悬浮球", "SDK2000").setO(userBallBean).setBack(false).build()));
        } else {
            EventBus.getInstance().post(new Gson().toJson(jumpNav));
        }
    }
}
