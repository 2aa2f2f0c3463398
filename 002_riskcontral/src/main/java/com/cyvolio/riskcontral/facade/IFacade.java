/*
 * Declares every business operation in one facade and also starts the application: its constants
 * load a Spring context from a classpath XML file and take the bean named facadeImpl from it.
 * Callers use IFacade.INSTANCE instead of wiring the facade themselves. Interface fields are
 * static, so the context is built once, when the interface is first initialized, and every later
 * use shares it. If the XML or any bean fails to load, that initialization throws and the
 * interface cannot be used for the rest of the run.
 */
package com.cyvolio.riskcontral.facade;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Holiday;
import com.cyvolio.riskcontral.vo.Libclassd;
import com.cyvolio.riskcontral.vo.Monitorlog;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;
import com.cyvolio.riskcontral.vo.Noticecfg;
import com.cyvolio.riskcontral.vo.Noticelog;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public interface IFacade {
	/**
	 * The path is looked up on the classpath, so the XML must be packaged under
	 * com/cyvolio/riskcontral/xml alongside the compiled classes.
	 */
	static final ApplicationContext SpringContext = new ClassPathXmlApplicationContext(
			"classpath:com/cyvolio/riskcontral/xml/applicationContext.xml");
	/**
	 * The cast needs the facadeImpl bean to implement IFacade; a bean of another type raises
	 * ClassCastException during initialization, and a missing name makes getBean throw.
	 */
	static final IFacade INSTANCE = (IFacade) SpringContext.getBean("facadeImpl");

	public Holiday findHoliday(Holiday data);

	public Holiday findHolidayById(long id);

	public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper pFliper);

	public void insertHoliday(Holiday data);

	public void updateHoliday(Holiday data);

	public void deleteHoliday(Holiday data);

	public void deleteHolidayByIds(long... ids);

	public Monitorlog findMonitorlog(Monitorlog data);

	public Monitorlog findMonitorlogById(long id);

	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper pFliper);

	public void insertMonitorlog(Monitorlog data);

	public void updateMonitorlog(Monitorlog data);

	public void deleteMonitorlog(Monitorlog data);

	public void deleteMonitorlogByIds(long... ids);

	public Noticecfg findNoticecfg(Noticecfg data);

	public Noticecfg findNoticecfgById(long id);

	public Sheet<Noticecfg> queryNoticecfg(Noticecfg data, PagedFliper pFliper);

	public void insertNoticecfg(Noticecfg data);

	public void updateNoticecfg(Noticecfg data);

	public void deleteNoticecfg(Noticecfg data);

	public void deleteNoticecfgByIds(long... ids);

	public Noticelog findNoticelog(Noticelog data);

	public Noticelog findNoticelogById(long id);

	public Sheet<Noticelog> queryNoticelog(Noticelog data, PagedFliper pFliper);

	public void insertNoticelog(Noticelog data);

	public void updateNoticelog(Noticelog data);

	public void deleteNoticelog(Noticelog data);

	public void deleteNoticelogByIds(long... ids);

	public Serviceinfo findServiceinfo(Serviceinfo data);

	public Serviceinfo findServiceinfoById(long id);

	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data, PagedFliper pFliper);

	public void insertServiceinfo(Serviceinfo data);

	public void updateServiceinfo(Serviceinfo data);

	public void deleteServiceinfo(Serviceinfo data);

	public void deleteServiceinfoByIds(long... ids);

	public void deleteHolidayAfter(String holiday);

	public void deleteHodiday(String holiday);

	/**
	 * 带附加条件和分组的查询
	 * 
	 * @param data
	 * @param whereBuilder
	 * @param groupbyBuilder
	 * @param fliper
	 */
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, StringBuilder whereBuilder, StringBuilder groupbyBuilder,
			PagedFliper fliper);

	public Sheet<Holiday> queryHolidayEqualDate(Holiday holiday, PagedFliper pFliper);

	public int getIntAddLog(String starttime, String endtime);

	/**
	 * Takes the same parameters as the builder-based queryMonitorlog but is a separate operation,
	 * so callers choose between the two by name.
	 */
	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data, StringBuilder whereBuilder,
			StringBuilder groupbyBuilder, PagedFliper fliper);

	/**
	 * Takes statements as raw strings rather than Monitorlog objects.
	 */
	public void updateBatchMonitorlog(String[] sqls);

	/**
	 * 监控日志明细表接口
	 */

	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data);

	public Monitorlogdetail findMonitorlogdetailById(long id);

	public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data, PagedFliper pFliper);

	public void insertMonitorlogdetail(Monitorlogdetail data);

	public void updateMonitorlogdetail(Monitorlogdetail data);

	public void deleteMonitorlogdetail(Monitorlogdetail data);

	public void deleteMonitorlogdetailByIds(long... ids);
	
	/**
	 * Libclassd接口
	 */
	public Libclassd getLibclassdById(long seqid);
	
	public Libclassd findLibclassd(Libclassd data);

	public void insertLibclassd(Libclassd data);

	public void updateLibclassd(Libclassd data);

	/**
	 * Libclassd deletes are named ById and take seqids, while the other entities use ByIds; both
	 * forms accept any number of ids.
	 */
	public void deleteLibclassdById(long... seqids);

	public void deleteLibclassd(Libclassd data);
	
	public Sheet<Libclassd> queryLibclassd(Libclassd data, PagedFliper pFliper);
	
	/**
	 * Returns a plain List with no total count or paging, unlike the Sheet-returning query
	 * methods.
	 */
	public List<Libclassd> getLibclassdByClassNo(String classno);
}
