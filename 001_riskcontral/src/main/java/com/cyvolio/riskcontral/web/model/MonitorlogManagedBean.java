/*
 * Serves the monitor-log listing. Form filters are escaped and appended to a SQL where clause that
 * joins log rows to in-use services, then go to the facade with the shared pager. In grouped mode,
 * the default, rows are merged per service number and status, their counts summed, and the result
 * is paged here. Otherwise the facade pages and each row only gets its name from servicenameMap,
 * which is rebuilt on every listing call.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Monitorlog;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_monitorlog")
public class MonitorlogManagedBean extends BaseManagedBean {

	private static final Logger logger = Logger.getLogger(MonitorlogManagedBean.class);
	
	/**
	 * Maps service number to name for in-use services; a number missing from it gives a null
	 * servicename.
	 */
	private Map<String,String> servicenameMap;
	private SelectItem[] servicenameItem;
	
	//转义SQL字符串字面量中的引号与反斜杠
	private static String escapeSql(String value)
	{
		// Doubles backslashes and single quotes, e.g. a'b\c becomes a''b\\c; callers here pass
		// only values that passed isNotEmpty.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public String getQuerymonitorlogList() {
		authenticateRun();
		logger.info("querymonitorlog start at time : "+new Date() );
		
		getServicenameMap();	//将所有格式为1的serviceno以及servicename装入map中
		
		Monitorlog monitorlogTemp = findBean(Monitorlog.class, "monitorlog");
		
		
		// The fixed logtime condition keeps the clause non-empty, so each later filter can begin
		// with and.
		StringBuilder whereBuilder = new StringBuilder(" where logtime>'2000-01-01 :00:00:00' ");
		if(isNotEmpty(monitorlogTemp.getServiceno()))
		{
			whereBuilder.append(" and a.serviceno='").append(escapeSql(monitorlogTemp.getServiceno())).append("'");
		}
		if(isNotEmpty(monitorlogTemp.getLogstatus()))
		{
			whereBuilder.append(" and a.logstatus='").append(escapeSql(monitorlogTemp.getLogstatus())).append("'");
		}
		// A prefix match: servicenolike ab becomes like 'ab%', while servicename below matches
		// anywhere in b.servicename.
		if(isNotEmpty(monitorlogTemp.getServicenolike()))
		{
			whereBuilder.append(" and a.serviceno like '").append(escapeSql(monitorlogTemp.getServicenolike())).append("%'");
		}
		//查询条件中要加上servicename
		if(isNotEmpty(monitorlogTemp.getServicename()))
		{
			whereBuilder.append(" and b.servicename like '%").append(escapeSql(monitorlogTemp.getServicename())).append("%'");
		}
		
		//用来选出入交易表中已有,服务规则表中未删除的数据
		whereBuilder.append(" and a.serviceno=b.serviceno and b.inuse='1' ");
		logger.info("where: "+whereBuilder.toString());
		
		
		
		logger.info("handletype: "+monitorlogTemp.getHandletype());
		
		//默认为分组查询
		String handletype = "0";            
		if(isNotEmpty(monitorlogTemp.getHandletype()))
		{
			handletype = monitorlogTemp.getHandletype();             
		}
		
		// The default sort applies only when the pager has none; in grouped mode the pager is not
		// sent to the facade, and its size and page number are applied to the merged list.
		PagedFliper fliper = getFliper();
		fliper.setSortColumnIfEmpty(" a.logtime desc");
		//如果选择分组查询
		if(handletype.equals("0"))
		{
			StringBuilder groupbyBuilder = new StringBuilder(" group by a.serviceno,a.logstatus,a.times,a.logdescribe ");
			// Grouping also on times and logdescribe lets one service and status return several
			// rows, which the loop below folds together.
			Sheet<Monitorlog> monitorlogSheet = facade.queryMonitorlog(monitorlogTemp, whereBuilder, groupbyBuilder, null);		//传入servicename，因为要添加到java端，
			
			List<Monitorlog> rows  = monitorlogSheet.getDatas();
			logger.info("查询的list大小为： "+rows.size());
			
			List<Monitorlog> merged = new ArrayList<Monitorlog>();
			 //筛选
			for(Iterator<Monitorlog> itera = rows.iterator();itera.hasNext();)
			{	
				Monitorlog monitorlog = itera.next();
				
				// merged keeps one entry per serviceno and logstatus; a repeat replaces the entry
				// at the same index, taking its logdescribe and adding its times, e.g. 3 and 4
				// give 7.
				int result = hasExistForOK(merged,monitorlog);
				
				//异常的情况应该注意，分组之后，虽然结果中不存在，但是怎能将两条记录的logdescribe合并
				if(result >=0)
				{
					//找到异常记录的logdescribe与次数
					Monitorlog existing = merged.get(result);
					monitorlog.setLogdescribe( existing.getLogdescribe() );
					int oldtimes =  existing.getTimes();		//获取list里面次数
					merged.remove(result); 											//将list里面的元素删掉
					monitorlog.setTimes(oldtimes+monitorlog.getTimes());			//要保存的元素修改次数然后添加到list里面
					
					//添加列表元素的servicename
					monitorlog.setServicename( servicenameMap.get(monitorlog.getServiceno()));
					
					//在merged添加目标元素
					merged.add(result,monitorlog);
					

				}
				else
				{
					//异常情况添加日志描述
					if(monitorlog.getLogstatus().equals("0"))
					{
						// The first row of a pair is described by status: 0 is abnormal and any
						// other value is normal. Merged repeats keep this text.
						monitorlog.setLogdescribe("服务运行异常");
					}
					else
					{
						monitorlog.setLogdescribe("服务运行正常");						//日志描述添加
					}
					
					//添加列表元素的servicename
					monitorlog.setServicename( servicenameMap.get(monitorlog.getServiceno()));
					//将要添加的直接添加，因为表的唯一键约束
					merged.add(monitorlog);
				}
				
			}
			
			
			// Example: 23 rows, page size 10 and page 5 requested give last page (23+9)/10=3,
			// showing rows 20 to 22; an empty list gives 0, which Math.max lifts to 1.
			int pageSize = fliper.getPageSize();
			
			// The page is kept within the pages that the grouped rows fill.
			int currentPageNo = Math.max(1, Math.min(fliper.getPageNo(), (merged.size()+pageSize-1)/pageSize));
			fliper.setPageNo(currentPageNo);
			
			int toindex = currentPageNo*pageSize;
			if(toindex >merged.size())
			{
				toindex = merged.size();
			}
			
			// The sublist is a view of merged; rowcount is the full merged size so the pager
			// counts every page.
			monitorlogSheet.setDatas(merged.subList(pageSize*(currentPageNo-1), toindex));
			monitorlogSheet.setRowcount(merged.size());
			
			
			mergePagedDataModel(monitorlogSheet, fliper);
		}
		
		else			//不在分组情况下的查询
		{
			Sheet<Monitorlog> monitorlogSheet = facade.queryMonitorlog(monitorlogTemp, whereBuilder, null, fliper);		//传入servicename，因为要添加到java端，
			
			List<Monitorlog> list  = monitorlogSheet.getDatas();
			
			//其实可以直接从查询到的list里往list中设置servicename,但是servicename是不存数据库中影响不大
			for(int i =0 ;i<list.size();i++)
			{
				// Each row is taken out and put back at the same index with its servicename
				// filled, so order and size stay unchanged.
				Monitorlog monitorlog = list.get(i);
				list.remove(i);
				//添加列表元素的servicename
				monitorlog.setServicename( servicenameMap.get(monitorlog.getServiceno()));
				
				logger.info("i["+i+"]的servicename为："+monitorlog.getServicename());
				
				list.add(i,monitorlog);
			}
			
			
			monitorlogSheet.setDatas(list);
			mergePagedDataModel(monitorlogSheet, fliper);
		}
		
		
		logger.info("querymonitorlog end at time : "+new Date() );
		
		return "";
	}
	
	//查找并返回在监控日志表中的索引位置,若不存在则返回-1
	public int hasExistForOK(List<Monitorlog> list , Monitorlog ele)
	{
		for(int i = 0 ; i<list.size();i++)
		{
			Monitorlog element = list.get(i);
			// Returns the first entry with equal serviceno and logstatus, found by a linear scan.
			if(element.getServiceno().equals(ele.getServiceno()))
			{
				if(element.getLogstatus().equals(ele.getLogstatus()))
				{
					return i;
				}
				
			}
		}
		
		return -1;
	}
	
	//查找并返回在监控日志表中的索引位置,若不存在则返回-1
	public int hasExistForFalse(List<Monitorlog> list , Monitorlog ele)
	{
		
		for(int i = 0 ; i<list.size();i++)
		{
			Monitorlog element = list.get(i);
			if(element.getServiceno().equals(ele.getServiceno()))
			{
				if(element.getLogstatus().equals(ele.getLogstatus()))
				{
					if(element.getLogdescribe().equals(ele.getLogdescribe()))
					{
						return i;
					}
					
				}
			}
		}
		
		return -1;
	}
	
	
	//获取服务名称与编号的Map
	public Map<String,String> getServicenameMap()
	{
		// Queries in-use services unpaged and replaces the map each time, so services gone since
		// the last call drop out; a repeated number keeps its last name.
		Serviceinfo serviceinfotemp = new Serviceinfo();
		
		serviceinfotemp.setInuse("1");
		
		
		Sheet<Serviceinfo> serviceinfoSheet = facade.queryServiceinfo(serviceinfotemp, null);
		
		List<Serviceinfo> serviceinfoList  = serviceinfoSheet.getDatas(); 
		
		
		//注意这个构建是重复调用，若重复调用就重新new一个
		servicenameMap = new Hashtable<String,String>();
		
		
		for(Iterator<Serviceinfo> its = serviceinfoList.iterator();its.hasNext();)
		{
			Serviceinfo servicetemp = its.next();
			servicenameMap.put(servicetemp.getServiceno(), servicetemp.getServicename());
		}
		
		return servicenameMap;
		
	}
	
	//获取所有的进入了交易服务表中并且服务名称未删除的服务下拉选项
	public SelectItem[] getServicenameItem()
	{
		Serviceinfo serviceinfotemp = new Serviceinfo();
		
		serviceinfotemp.setInuse("1");
		
		
		
		Sheet<Serviceinfo> serviceinfoSheet = facade.queryServiceinfo(serviceinfotemp, null);
		
		List<Serviceinfo> serviceinfoList  = serviceinfoSheet.getDatas();
		
		// A null data list yields an empty array; otherwise each item uses the service number as
		// value and the name as label.
		if(serviceinfoList == null)
		{
			servicenameItem = new SelectItem[]{};
		}
		else
		{
			servicenameItem   = new SelectItem[serviceinfoList.size()];
			for(int i= 0;i<serviceinfoList.size();i++)
			{
				servicenameItem[i] = new SelectItem(serviceinfoList.get(i).getServiceno(),serviceinfoList.get(i).getServicename());
			}
		}
		
		
		return servicenameItem;
	}
}
