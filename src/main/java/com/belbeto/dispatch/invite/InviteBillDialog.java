/*
 * Shows an invitation poster dialog whose texts and images depend on the invite target type. When
 * the save button is tapped, it hands a JPEG snapshot of the poster to a registered listener.
 * newInstance packs the invite data and a mode into the arguments, onCreate reads them back, and
 * bindView fills the views. The snapshot is drawn from the content layout captured in bindView, so
 * it shows the poster as it appears at tap time. The listener must be set before the tap, or the
 * bytes are never delivered.
 */
package com.belbeto.dispatch.invite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.BaseDialog;
import com.vallevan.baselib.tools.DpSpUtils;

import java.io.ByteArrayOutputStream;

/**
 * Acts as its own click listener, so both buttons share one onClick that dispatches by view id.
 */
public class InviteBillDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Receives the poster bytes. It may stay null, in which case the save button only dismisses.
     */
    private IDialogClickListener mListener;
    /**
     * A nonzero mode only relabels the save button as share, and the click handling stays the
     * same.
     */
    private int mType;
    private InviteCodeBean.DataBean mData;
    /**
     * Poster area captured by getViewBitmap. It is assigned in bindView, so onClick depends on
     * bindView having run first.
     */
    private ConstraintLayout content;

    /**
     * The data goes in as Serializable so it is rebuilt from the arguments if the fragment is
     * recreated.
     */
    public static InviteBillDialog newInstance(InviteCodeBean.DataBean data, int type) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putInt("type", type);
        InviteBillDialog dialog = new InviteBillDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Expects the dialog to be made through newInstance. Without arguments, getArguments
        // returns null and this line throws.
        mType = arguments.getInt("type");
        mData = (InviteCodeBean.DataBean) arguments.getSerializable("data");
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getCancelBack() {
        return false;
    }

    @Override
    public float getPercent() {
        return 0.89f;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }


    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_invite_bill;
    }

    @Override
    public void bindView(View v) {
        content = (ConstraintLayout) v.findViewById(R.id.ly_content);
        ImageView imgInvite = (ImageView) v.findViewById(R.id.img);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView title2 = (TextView) v.findViewById(R.id.title2);
        TextView title3 = (TextView) v.findViewById(R.id.title3);
        View titleTipDeliveryLeft = v.findViewById(R.id.title_tip_delivery_left);
        View titleTipDeliveryRight = v.findViewById(R.id.title_tip_delivery_right);
        TextView titleTipDelivery = (TextView) v.findViewById(R.id.title_tip_delivery);
        TextView titleTip2Delivery = (TextView) v.findViewById(R.id.title_tip2_delivery);
        TextView btnSave = (TextView) v.findViewById(R.id.btn_save);
        ImageView imgDecoratedLeft = (ImageView) v.findViewById(R.id.img_decorated_left);
        ImageView imgDecoratedRight = (ImageView) v.findViewById(R.id.img_decorated_right);
        ImageView img01 = (ImageView) v.findViewById(R.id.img01);
        ImageView img02 = (ImageView) v.findViewById(R.id.img02);
        ImageView img03 = (ImageView) v.findViewById(R.id.img03);
        TextView imgTitle01 = (TextView) v.findViewById(R.id.img_title_01);
        TextView imgTitle02 = (TextView) v.findViewById(R.id.img_title_02);
        TextView imgTitle03 = (TextView) v.findViewById(R.id.img_title_03);
        v.findViewById(R.id.btn_save).setOnClickListener(this);
        v.findViewById(R.id.btn_close).setOnClickListener(this);
        // Backgrounds are drawn in code as solid rounded shapes, with radii converted from dp so
        // they scale with density: 24 dp for the button and 10 dp for the poster.
        ShapeUtil.setSolid(btnSave, "#02B36B", DpSpUtils.dip2px(mContext, 24f));
        ShapeUtil.setSolid(content, "#ffffff", DpSpUtils.dip2px(mContext, 10f));
        if (mType != 0) {
            btnSave.setText("立即分享");
        }
        // Without invite data the poster keeps its layout defaults. The buttons are already wired
        // above, so save and close still work.
        if (mData == null) {
            return;
        }
        GlideUtil.load(mContext, imgInvite, mData.getGeneralCode());
        UserInfoBean user = LoginHelp.instance().getUser();
        // With no logged-in user, an empty name is passed to getMarketUserName2 for the headline.
        String realName = user != null ? user.getUsername() : "";
        // Types 0, 1 and 2 invite buyers, shop owners and couriers, each with its own headline,
        // decorations and three benefit tiles. Any other value leaves the layout's defaults in
        // place.
        int inviteToType = mData.getInviteToType();
        if (inviteToType == 0) {
            title.setText(String.format("%s邀请你来联盟王子买好物", mData.getMarketUserName2(realName)));
            //联盟王子新鲜好物享不停
            title2.setText("联盟王子新鲜好物享不停");
            title3.setText("联盟王子用户享");

            imgDecoratedLeft.setImageResource(R.drawable.img_invite_dialog_decorated_vip);
            imgDecoratedRight.setImageResource(R.drawable.img_invite_dialog_decorated_vip);
            img01.setImageResource(R.drawable.img_invite_dialog_vip_01);
            img02.setImageResource(R.drawable.img_invite_dialog_vip_02);
            img03.setImageResource(R.drawable.img_invite_dialog_vip_03);
            imgTitle01.setText("天天领券\n券后更低价");
            imgTitle02.setText("天天免单\n天天抢单不要钱");
            imgTitle03.setText("新鲜保质\n快速配送");
        } else if (inviteToType == 1) {
            // Shop invitations reveal only the middle tip line. The side tips and the second tip
            // keep their layout visibility.
            titleTipDelivery.setVisibility(View.VISIBLE);
            titleTipDelivery.setText("不限行业，只要你有营业执照即可加入");
            title.setText(String.format("%s邀请你加入联盟王子开店", mData.getMarketUserName2(realName)));
            title2.setText("向全国招商入驻");
            title3.setText("联盟王子开店即享");

            imgDecoratedLeft.setImageResource(R.drawable.img_invite_dialog_decorated_shop);
            imgDecoratedRight.setImageResource(R.drawable.img_invite_dialog_decorated_shop);
            img01.setImageResource(R.drawable.img_invite_dialog_delivery_01);
            img02.setImageResource(R.drawable.img_invite_dialog_delivery_02);
            img03.setImageResource(R.drawable.img_invite_dialog_delivery_03);
            imgTitle01.setText("最快一分钟\n开店");
            imgTitle02.setText("3分钟上架\n上千商品");
            imgTitle03.setText("平台扶持送\n客户拉订单");
        } else if (inviteToType == 2) {
            // Courier invitations reveal both side tips and both tip lines. They reuse the shop
            // decoration and tile images, so they differ from the shop poster only in text and
            // tips.
            titleTipDeliveryLeft.setVisibility(View.VISIBLE);
            titleTipDeliveryRight.setVisibility(View.VISIBLE);
            titleTipDelivery.setVisibility(View.VISIBLE);
            titleTip2Delivery.setVisibility(View.VISIBLE);
            title.setText(String.format("%s邀请你加入联盟王子骑士", mData.getMarketUserName2(realName)));
            title2.setText("成为骑士 拿高薪 赚红包");
            title3.setText("联盟王子骑士享");

            imgDecoratedLeft.setImageResource(R.drawable.img_invite_dialog_decorated_shop);
            imgDecoratedRight.setImageResource(R.drawable.img_invite_dialog_decorated_shop);
            img01.setImageResource(R.drawable.img_invite_dialog_delivery_01);
            img02.setImageResource(R.drawable.img_invite_dialog_delivery_02);
            img03.setImageResource(R.drawable.img_invite_dialog_delivery_03);
            imgTitle01.setText("菜场单多\n赚不停");
            imgTitle02.setText("邀请骑士\n赚红包");
            imgTitle03.setText("团长活动\n赚佣金");
        }
    }

    public void addOnDialogClickListener(IDialogClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        // The snapshot is taken before dismiss, while the content view still has its laid-out
        // size.
        if (v.getId() == R.id.btn_save) {
            if (mListener != null) {
                mListener.onBtnSave(getViewBitmap(content));
            }
            dismiss();
        } else if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    /**
     * Renders the view into an ARGB_8888 bitmap at its current pixel size and compresses it to
     * JPEG at quality 90. The view must already be measured, because a zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private byte[] getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (null != bitmap) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            return outputStream.toByteArray();
        }
        return null;
    }


    /**
     * Callback for the save button. The bytes are the JPEG-encoded poster snapshot, ready for a
     * writer such as the image save helper.
     */
    public interface IDialogClickListener {
        void onBtnSave(byte[] bytes);
    }
}
