package com.ralvolor.business.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 资金流水分组：日期头或一条流水
 */
public class WithDrawSettleSection extends SectionEntity<WithDrawSettleEntity> {

    /**
     * Builds a date header row; the entry is left null.
     */
    public WithDrawSettleSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an entry row with isHeader false.
     */
    public WithDrawSettleSection(WithDrawSettleEntity t) {
        super(t);
    }
}
