/*
 * Shows a dialog pinned to the bottom of the screen with a grid of share targets, built from a
 * list of integer codes. The four-argument constructor stores the activity, listener and codes.
 * onCreate then inflates the layout, moves the window to the bottom and lets initView attach the
 * inner adapter to the GridView. The adapter turns codes 1 to 4 into an icon and a label. Tapping
 * a cell passes the click on to the caller's listener and then closes the dialog; the text below
 * the grid only closes it.
 */
package com.nornevan.jiangxiannews.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevan.jiangxiannews.R;

import java.util.List;

public class BottomCirTraDialog extends Dialog implements AdapterView.OnItemClickListener {
    private Activity mActivity;
    private List<Integer> mList;
    private SelectDialogListener mListener;
    private SelectDialogCancelListener mCancelListener;

    /**
     * Sets only the context: the activity, code list and listener stay null, and onCreate and the
     * adapter both read them.
     */
    public BottomCirTraDialog(Context context) {
        super(context);
    }

    /**
     * The theme goes to Dialog; the activity is kept for its display size, inflater and drawables.
     */
    public BottomCirTraDialog(Activity context, int theme, SelectDialogListener listener, List<Integer> list) {
        super(context, theme);
        this.mActivity = context;
        this.mListener = listener;
        this.mList = list;
        this.setCanceledOnTouchOutside(true);//点击对话框外部时关闭对话框
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's content view.
     */
    private void initView() {
        DialogAdapter mDialogAdapter = new DialogAdapter(mList);
        GridView mDialogList = (GridView) findViewById(R.id.dialog_list);
        mDialogList.setOnItemClickListener(this);
        mDialogList.setAdapter(mDialogAdapter);
        // A ColorDrawable with color 0 is fully transparent, so pressed cells show no highlight.
        mDialogList.setSelector(new ColorDrawable(0));
        TextView dismiss_tv = (TextView) findViewById(R.id.dismiss_tv);
        dismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomCirTraDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, so its size comes from the explicit MATCH_PARENT
        // width and WRAP_CONTENT height passed to setContentView.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_exam_type, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);//设置布局

        //获得窗口
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main1);
        //底部显示
        int mHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        // An offset the size of the whole display pushes the window to the bottom edge of the
        // screen.
        params.y = mHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes back so the window uses the new position and size.
        this.onWindowAttributesChanged(params);
        initView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes mList, and the id l equals i because getItemId returns the position;
        // the dialog closes after the listener returns.
        mListener.onItemClick(adapterView, view, i, l);
        dismiss();
    }

    public static interface SelectDialogListener {
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
    }

    public static interface SelectDialogCancelListener {
        public void onCancelClick(View view);
    }

    private class DialogAdapter extends BaseAdapter {
        private List<Integer> shareTypes;
        private LayoutInflater layoutInflater;
        private Viewholder viewholder;

        public DialogAdapter(List<Integer> shareTypes) {
            this.shareTypes = shareTypes;
            this.layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // One grid cell per code, so an empty list gives an empty grid.
            return shareTypes.size();
        }

        @Override
        public Object getItem(int i) {
            return shareTypes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                viewholder = new Viewholder();
                view = layoutInflater.inflate(R.layout.view_dialog_item, null);
                viewholder.shareImg = (ImageView) view.findViewById(R.id.share_img);
                viewholder.shareTv = (TextView) view.findViewById(R.id.share_tv);
                // Unboxes the Integer code to compare it; a code outside 1 to 4 keeps the layout's
                // default image and text.
                if (shareTypes.get(i) == 1) {
                    viewholder.shareImg.setImageDrawable(mActivity.getDrawable(R.drawable.wechat));
                    viewholder.shareTv.setText("微信");
                } else if (shareTypes.get(i) == 2) {
                    viewholder.shareImg.setImageDrawable(mActivity.getDrawable(R.drawable.wechat_share));
                    viewholder.shareTv.setText("微信朋友圈");
                } else if (shareTypes.get(i) == 3) {
                    viewholder.shareImg.setImageDrawable(mActivity.getDrawable(R.drawable.share_wb));
                    viewholder.shareTv.setText("微博");
                } else if (shareTypes.get(i) == 4) {
                    viewholder.shareImg.setImageDrawable(mActivity.getDrawable(R.drawable.share_qq));
                    viewholder.shareTv.setText("qq");
                }
                view.setTag(viewholder);
            } else {
                viewholder = (Viewholder) view.getTag();
            }
            return view;
        }
    }

    /**
     * Holds a cell's image and text views in the view's tag, so a recycled cell needs no new
     * lookups.
     */
    public static class Viewholder {
        public ImageView shareImg;
        public TextView shareTv;
    }
}
