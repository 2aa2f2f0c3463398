/*
 * Backs the notifier configuration page. A query method loads filtered, paged Noticecfg rows. The
 * add, edit and delete methods change rows through the facade and then rerun that query so the
 * list shows the change. Each entry point first calls one of the authenticate methods. Add and
 * edit stamp the current user and time into editby and edittime before the facade call.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticecfg;

import java.util.Date;

import org.apache.log4j.Logger;

@FunRef(value = "riskcontral_noticecfg")
public class NoticecfgManagedBean extends BaseManagedBean {

    private static Logger logger = Logger.getLogger(NoticecfgManagedBean.class);

    public String getQueryNotifiersList() {
        authenticateRun();
        logger.debug("query noticecfg start at time : " + new Date());
        Noticecfg data = findBean(Noticecfg.class, "noticecfg");
        PagedFliper fliper = getFliper();
        // Rows default to the most recently edited first; a sort column already set on the fliper
        // is kept.
        fliper.setSortColumnIfEmpty("edittime desc");
        Sheet<Noticecfg> rst = facade.queryNoticecfg(data, fliper);
        logger.info("get the noticecfg,the sheet size is: " + rst.getRowcount());
        mergePagedDataModel(rst, fliper);
        logger.info("query noticecfg end at time : " + new Date());
        return "";
    }
    
    public String add() {
        logger.debug("add noticecfg start at time : " + new Date());
        this.authenticateAdd();
        Noticecfg data = findBean(Noticecfg.class, "noticecfg");
        logger.info("新增的配置信息为：noticeno" + data.getNoticeno() + ",noticename=" + data.getNoticename() + ",mobile=" + data.getMobile() + ",inuse="
                + data.getInuse());
        // The editor and time are set here, so any editby or edittime bound from the form are
        // overwritten.
        String logno = currentUserLogo();
        data.setEditby(logno);
        data.setEdittime(DatetimeUtil.now());
        
        facade.insertNoticecfg(data);

        // Runs only after the insert returns; if insertNoticecfg throws, neither the reset nor the
        // list refresh happens.
        mergeBean(new Noticecfg());
        // Reruns the list query so the new row appears; that method calls authenticateRun again.
        getQueryNotifiersList();
        logger.info("add noticecfg end at time : " + new Date());
        return "";
    }
    
    public String edit() {
        logger.info("edit noticecfg start at time : " + new Date());
        this.authenticateEdit();
        Noticecfg noticecfg = findBean(Noticecfg.class, "noticecfg");
        logger.info("修改的配置信息为：noticeno" + noticecfg.getNoticeno() + ",noticename=" + noticecfg.getNoticename() + ",mobile=" + noticecfg.getMobile()
                + ",inuse=" + noticecfg.getInuse());
        String logno = currentUserLogo();
        noticecfg.setEditby(logno);
        noticecfg.setEdittime(DatetimeUtil.now());
        
        // The update gets the bean exactly as bound from the form plus the new editor stamp, so
        // its own fields pick the row to change.
        facade.updateNoticecfg(noticecfg);

        mergeBean(new Noticecfg());
        this.getQueryNotifiersList();
        logger.info("edit noticecfg end at time : " + new Date());
        return "";
    }
    public String deleteSome() {
        logger.debug("delete noticecfg start at time : " + new Date());
        this.authenticateDel();
        // All selected ids go to the facade in one call, and the list is then queried again.
        long[] ids = findParamSeqids();
        logger.debug("ids:"+ids.toString());
        facade.deleteNoticecfgByIds(ids);
        getQueryNotifiersList();
        logger.debug("delete noticecfg end at time : " + new Date());
        return "";
    }
}
