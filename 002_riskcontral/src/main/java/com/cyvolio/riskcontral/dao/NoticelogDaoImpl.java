/*
 * Maps noticelog rows to Noticelog objects using only inherited JdbcBaseDao operations. It
 * supports lookup by example or by seqid, paged search through findPagedObjects with no extra
 * condition, and deletes either by example or by a list of ids with the table named explicitly.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticelog;

import org.springframework.stereotype.Component;

@Component
public class NoticelogDaoImpl extends JdbcBaseDao implements INoticelogDao{

	@Override
	public Noticelog findNoticelog(Noticelog data) {
		return this.findObjectByCondition(data);
	}
	
	@Override
	public Noticelog findNoticelogById(long id) {
		// The probe sets only seqid before it is handed to findObject.
		Noticelog data = new Noticelog();
		data.setSeqid(id);
	    return this.findObject(data);
	}

	@Override
	public Sheet<Noticelog> queryNoticelog(Noticelog data, PagedFliper fliper) {
	    // A null second argument means no extra condition beyond what findPagedObjects takes from
	    // the probe.
	    return this.findPagedObjects(data,null, fliper);
	}

	@Override
	public void insertNoticelog(Noticelog data) {
		this.saveObject(data);
	}

	@Override
	public void updateNoticelog(Noticelog data) {
		this.updateObject(data);
	}
	
	@Override
    public void deleteNoticelog(Noticelog data){
		this.deleteObject(data);
	}

	@Override
	public void deleteNoticelogByIds(long... ids) {
		this.deleteObject("noticelog", ids);
		
	}
}
