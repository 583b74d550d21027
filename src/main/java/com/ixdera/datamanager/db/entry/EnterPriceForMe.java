/*
 * Adds nothing to EntEnterpriseVo but its own serialVersionUID, so it serializes under its own
 * class name.
 */
package com.ixdera.datamanager.db.entry;

import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;

/**
 * 当前用户所属的企业（企业列表、切换默认企业），字段同 EntEnterpriseVo
 */
public class EnterPriceForMe extends EntEnterpriseVo {
    private static final long serialVersionUID = 1L;
}
