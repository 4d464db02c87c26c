/*
 * Feeds a banner carousel of invite cards, one page per DataBean. The list lives in the banner
 * base class's mDatas and is replaced wholesale by updateData or upItemDateData. onCreateHolder
 * inflates item_invite_code2 and caches the context and pixel radii, then onBindView fills each
 * page's counters, labels, code image and artwork according to inviteToType. Taps on the detail,
 * rules, share and save controls go to the IOnChildClickListener, but only for the page whose
 * position matches the one last passed to setCurrentPosition.
 */
package com.belbeto.dispatch.invite;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.vallevan.baselib.tools.DecimalUtils;
import com.vallevan.baselib.tools.DpSpUtils;

import java.util.List;

public class InviteThreeAdapter extends BannerAdapter<InviteCodeBean.DataBean, InviteThreeAdapter.ImageHolder> {
    private Context context;
    /**
     * Index of the page the banner currently shows. Click handlers compare against it at tap time,
     * so it has to be kept in step with the banner's page changes.
     */
    private int mPosition;
    private IOnChildClickListener listener;
    /**
     * Corner radii in pixels, converted from 12, 18 and 2 dp when the first holder is created.
     * They stay 0 before that, and only setBackground reads them.
     */
    private int radius;
    private int radius2;
    private int radius3;


    public InviteThreeAdapter(IOnChildClickListener listener) {
        super(null);
        this.listener = listener;
    }

    /**
     * Replaces every item and redraws all pages. The items are added into mDatas, so later adds or
     * removes on the caller's list don't show.
     */
    public void updateData(List<InviteCodeBean.DataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list like updateData, but asks the banner to rebind only the page at
     * position. Other pages keep showing their old binding until they are rebound.
     */
    public void upItemDateData(List<InviteCodeBean.DataBean> data, int position) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyItemChanged(position);
    }

    public void setCurrentPosition(int position) {
        this.mPosition = position;
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Kept for the GlideUtil call in onBindView, which RecyclerView only makes after a holder
        // has been created.
        context = parent.getContext();
        radius = DpSpUtils.dip2px(context, 12);
        radius2 = DpSpUtils.dip2px(context, 18);
        radius3 = DpSpUtils.dip2px(context, 2);
        View view = BannerUtils.getView(parent, R.layout.item_invite_code2);
        return new ImageHolder(view);
    }

    /**
     * 邀请类型 0 用户 1 店铺 2 配送
     */
    @Override
    public void onBindView(InviteThreeAdapter.ImageHolder holder, final InviteCodeBean.DataBean data, final int position, int size) {


        ImageView invite_btn_share = holder.view.findViewById(R.id.btn_share);
        ImageView img_bg = holder.view.findViewById(R.id.img_bg);
        ImageView img_bg2 = holder.view.findViewById(R.id.img_bg2);
        ImageView img_bg3 = holder.view.findViewById(R.id.img_bg3);

        TextView btn_save = holder.view.findViewById(R.id.btn_save);
        ImageView btn_rules = holder.view.findViewById(R.id.btn_rules);
        btn_save.setText(Html.fromHtml("<u>点击保存海报</u>"));

        final View invite_ll_detail = holder.view.findViewById(R.id.btn_detail);
        // Any value other than 0, 1 or 2 sets no counters or images, so a recycled view keeps what
        // its previous page showed.
        final int inviteToType = data.getInviteToType();
        // The detail button and rules icon appear only when showTip() is true; the share and save
        // controls are always visible.
        invite_ll_detail.setVisibility(data.showTip() ? View.VISIBLE : View.GONE);
        btn_rules.setVisibility(data.showTip() ? View.VISIBLE : View.GONE);

        invite_ll_detail.setOnClickListener(v -> {
            // position is captured at bind time, so a tap on any page other than the one set by
            // setCurrentPosition is ignored; the same check guards all four controls.
            if (mPosition == position && listener != null) {
                listener.onChildClick(v, data);
            }
        });

        btn_rules.setOnClickListener(v -> {
            if (mPosition == position && listener != null) {
                listener.onChildClick(v, data);
            }
        });

        invite_btn_share.setOnClickListener(v -> {
            if (mPosition == position && listener != null) {
                listener.onChildClick(v, data);
            }
        });
        btn_save.setOnClickListener(v -> {
            if (mPosition == position && listener != null) {
                listener.onChildClick(v, data);
            }
        });
        ImageView invite_img = holder.view.findViewById(R.id.invite_img);
        GlideUtil.load(context, invite_img, data.getGeneralCode());

        // Sets the default unit and caption labels first. The type-0 branch overwrites them with
        // income labels, while types 1 and 2 keep these.
        setAmountText(holder, "元", "人", "人", "已到账", "进行中", "成功邀请");

        //用户邀请
        if (inviteToType == 0) {
            // User invites show three values: total amount, estimated amount and the count of
            // income orders. The two money fields go through amountFormat2, and the count is
            // turned into a string.
            setText(holder.view, R.id.amount_ydz, DecimalUtils.amountFormat2(data.totalAmount));
            setText(holder.view, R.id.amount_jxz, DecimalUtils.amountFormat2(data.estimatedAmount));
            setText(holder.view, R.id.amount_cgyq, data.totalOrderIncomeNum + "");
            setAmountText(holder, "元", "元", "个", "累计收益", "预估收益", "收益订单");
            invite_btn_share.setImageResource(R.drawable.ic_invite_user_share);
            img_bg.setImageResource(R.drawable.ic_invite_user_bg);
            img_bg2.setImageResource(R.drawable.ic_invite_user_bg2);
            img_bg3.setImageResource(R.drawable.ic_invite_user_bg3);
        }

        //商户邀请
        else if (inviteToType == 1) {
            // The shop and delivery branches fill the same three counters (award amount, inviting
            // count, invited count) and differ only in their artwork.
            setText(holder.view, R.id.amount_ydz, DecimalUtils.amountFormat2(data.inviteAwardAmount));
            setText(holder.view, R.id.amount_jxz, data.invitingNum + "");
            setText(holder.view, R.id.amount_cgyq, data.invitedNum + "");
            invite_btn_share.setImageResource(R.drawable.ic_invite_shop_share);
            img_bg.setImageResource(R.drawable.ic_invite_shop_bg);
            img_bg2.setImageResource(R.drawable.ic_invite_shop_bg2);
            img_bg3.setImageResource(R.drawable.ic_invite_shop_bg3);
        }

        //配送邀请
        else if (inviteToType == 2) {

            setText(holder.view, R.id.amount_ydz, DecimalUtils.amountFormat2(data.inviteAwardAmount));
            setText(holder.view, R.id.amount_jxz, data.invitingNum + "");
            setText(holder.view, R.id.amount_cgyq, data.invitedNum + "");
            invite_btn_share.setImageResource(R.drawable.ic_invite_deliver_share);
            img_bg.setImageResource(R.drawable.ic_invite_delivery_bg);
            img_bg2.setImageResource(R.drawable.ic_invite_delivery_bg2);
            img_bg3.setImageResource(R.drawable.ic_invite_delivery_bg3);
        }
    }

    /**
     * Writes three unit suffixes (s1 to s3) and three captions (s11 to s33), in that order, beside
     * the amount_ydz, amount_jxz and amount_cgyq values.
     */
    private void setAmountText(ImageHolder holder, String s1, String s2, String s3, String s11, String s22, String s33) {
        setText(holder.view, R.id.amount_ydz2, s1);
        setText(holder.view, R.id.amount_jxz2, s2);
        setText(holder.view, R.id.amount_cgyq2, s3);
        setText(holder.view, R.id.tv_ydz, s11);
        setText(holder.view, R.id.tv_jxz, s22);
        setText(holder.view, R.id.tv_cgyq, s33);
    }

    private TextView getView(View view, int id) {
        TextView textView = view.findViewById(id);
        return textView;
    }

    /**
     * findViewById returns null for an id missing from the item layout, and setText on that null
     * result throws NullPointerException.
     */
    private void setText(View view, int id, String str) {
        TextView textView = getView(view, id);
        textView.setText(str);
    }

    /**
     * setSolid takes top-left, top-right, bottom-left, bottom-right, so invite_detail_back is
     * rounded only on its two left corners.
     */
    private void setBackground(View invite_btn_detail, View invite_detail_back, View invite_detail_bg, View invite_detail_btn_detail) {
        ShapeUtil.setSolid(invite_btn_detail, "#02B36B", radius);
        ShapeUtil.setSolid(invite_detail_back, "#FFF3E7", radius, 0, radius, 0);
        ShapeUtil.setSolid(invite_detail_bg, "#FFF3E7", radius3);
        ShapeUtil.setSolid(invite_detail_btn_detail, "#F9811F", radius2);

    }


    /**
     * Receives the tapped view and its page's bean; the view's id tells which of the four controls
     * was hit.
     */
    public interface IOnChildClickListener {
        void onChildClick(View view, InviteCodeBean.DataBean data);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public View view;

        public ImageHolder(View view) {
            super(view);
            this.view = view;


        }
    }
}
