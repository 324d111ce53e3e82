/*
 * Shows settlement records grouped under section headers. Header rows show the section's header
 * text, and item rows unwrap the section to show the record's title, order number, settle date and
 * amount.
 */
package com.ralvolor.business.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvolor.business.R;
import com.ralvolor.business.entity.WithDrawSettleEntity;
import com.ralvolor.business.entity.WithDrawSettleSection;

import java.util.List;

public class WhitDrawSettleAdapter extends BaseSectionQuickAdapter<WithDrawSettleSection, BaseViewHolder> {
    public WhitDrawSettleAdapter(List<WithDrawSettleSection> data) {
        // The first layout is for record rows and the second is for section header rows.
        super(R.layout.item_with_draw_settle_list, R.layout.section_with_draw_settle_list, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WithDrawSettleSection item) {
        // Header rows display the section's header string in their own tv_settleDate view.
        helper.setText(R.id.tv_settleDate, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawSettleSection item) {
        // Item rows carry their record in the section's t field.
        final WithDrawSettleEntity settleEntity = item.t;
        helper.setText(R.id.tv_title, settleEntity.getTitle());
        // The order number is prefixed with the label shown in the string.
        helper.setText(R.id.tv_orderNo, "订单ID：" + settleEntity.getOrderNo());
        helper.setText(R.id.tv_settleDate, settleEntity.getSettleDate());
        // The amount is shown as String.valueOf prints it, with no currency formatting.
        helper.setText(R.id.tv_settleMoney, String.valueOf(settleEntity.getSettleMoney()));
    }
}
