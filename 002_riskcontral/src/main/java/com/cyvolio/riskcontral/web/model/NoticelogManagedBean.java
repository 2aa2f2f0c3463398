package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticelog;

/**
 * Page bean for the notice log list.
 */
@FunRef(value = "riskcontral_noticelog")
public class NoticelogManagedBean extends BaseManagedBean {

    public String getQueryNoticelogList() {
        authenticateRun();
        Noticelog data = findBean(Noticelog.class, "noticelog");
        PagedFliper fliper = getFliper();
        // Newest notices come first unless the page already chose a sort column.
        fliper.setSortColumnIfEmpty("logtime desc");
        Sheet<Noticelog> rst = facade.queryNoticelog(data, fliper);
        mergePagedDataModel(rst, fliper);
        return "";
    }
}
