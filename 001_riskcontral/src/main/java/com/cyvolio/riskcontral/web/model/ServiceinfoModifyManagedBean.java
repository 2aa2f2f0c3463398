/*
 * Backs the service-info edit page. getImportServiceinfo reads the editserviceno request
 * parameter, looks the service up through facade and passes any match to mergeBean.
 * saveOrUpdateService checks the submitted Serviceinfo bean, then inserts it when handletype is
 * "save" and updates the stored row otherwise. Each exit reports to the user through alertJS and
 * returns an empty outcome string, so the same page is shown again.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

/**
 * 服务信息维护-用于初始化服务信息
 */
@FunRef("riskcontral_serviceinfomodify")
public class ServiceinfoModifyManagedBean extends BaseManagedBean implements Serializable {

	private static final Logger logger = Logger.getLogger(ServiceinfoModifyManagedBean.class);
	
	/**
	 * 初始化页面时向页面传递参数 ，从上一个页面跳转过来，
	 * serviceno以参数的形式传过来,
	 */
	public String getImportServiceinfo() {
		authenticateRun();

		Map<String,String> hrefMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		logger.info("请求页面时的参数为：" + hrefMap);
		String serviceno = hrefMap.get("editserviceno");// 获取要修改的服务的serviceno
		logger.info("getImportServiceinfo-----serviceno: " + serviceno);
		// A missing or empty editserviceno skips the lookup and leaves the form as it is.
		if(!this.isNotEmpty(serviceno)){
			return "";
		}
		Serviceinfo serviceinfo = new Serviceinfo();
		serviceinfo.setServiceno(serviceno);
		Serviceinfo data = facade.findServiceinfo(serviceinfo);
		if (data != null) {
			mergeBean(data);
		}
		return "";
	}

	/**
	 * 保存 或 修改服务
	 */
	public String saveOrUpdateService() {
		logger.info("saveOrUpdateService------start at time: " + new Date());
		authenticateEdit();
				
		Serviceinfo serviceinfo = findBean(Serviceinfo.class);
		String handletype = serviceinfo.getHandletype();
		logger.info("handletype=" + handletype);
		// A null handletype is turned into "" so the trim at the branch below cannot fail; any
		// value other than "save" takes the update path.
		if(isEmpty(handletype)){
			handletype = "";
		}
		// 校验首次运行时间是否正确
		if(isNotEmpty(serviceinfo.getFirsttime()) && !validateDate(serviceinfo.getFirsttime()) ){
			// Both single-time checks apply only when a value is given, so empty times pass.
			alertJS("首次运行时间格式必须为[yyyy-MM-dd HH:mm:ss]");
			return "";
		}
		
		// 校验结束时间是否正确
		if(isNotEmpty(serviceinfo.getEndtime()) && !validateDate(serviceinfo.getEndtime()) ){
			alertJS("结束时间格式必须为[yyyy-MM-dd HH:mm:ss]");
			return "";
		}
		
		// 校验忽略起始时间和忽略结束时间是否成对
		if(isNotEmpty(serviceinfo.getIgnorestarttime()) && isNotEmpty(serviceinfo.getIgnoreendtime()) ) {
			
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// The after check is strict, so equal start and end times are accepted.
				if(df.parse(serviceinfo.getIgnorestarttime()).after(df.parse(serviceinfo.getIgnoreendtime())) ){
					alertJS("忽略起始时间比结束时间晚，请重新配置");
					return "";
				}

			} catch (ParseException e) {
				alertJS("忽略起始时间或结束时间格式有误，必须为[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		}else if( !isEmpty(serviceinfo.getIgnoreendtime()) || !isEmpty(serviceinfo.getIgnorestarttime()) ){
			alertJS("忽略起始时间和结束时间必须成对配置，请重新配置");
			return "";
		} 


		String userlogo = currentUserLogo();
		if (handletype.trim().equals("save")) {
			// 如果是save,表示添加的服务
			String serviceno = serviceinfo.getServiceno();
			logger.info("saveOrUpdateService-----save the serviceno is : "	+ serviceno);

			Serviceinfo data = new Serviceinfo();
			data.setServiceno(serviceno);
			
			// A serviceno that is already stored is refused rather than inserted twice.
			if(facade.findServiceinfo(data) != null){
				this.alertJS("输入的服务编号["+ serviceno + "]已经存在，请重新输入");
				return "";
			} 
			serviceinfo.setIsnew("1");
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			facade.insertServiceinfo(serviceinfo);
		} else {
			// 否则是update
			logger.info("saveOrUpdateService-----modify the serviceno is : "
					+ serviceinfo.getServiceno());
			Serviceinfo queryServiceinfo = new Serviceinfo();
			queryServiceinfo.setServiceno(serviceinfo.getServiceno());
			
			Serviceinfo dataServiceinfo = facade.findServiceinfo(queryServiceinfo);
			if(dataServiceinfo == null){
				this.alertJS("对应的服务编号["+ serviceinfo.getServiceno() + "]，不存在，无法修改");
				return "";
			}
			logger.info("需要修改的seqid为： " + dataServiceinfo.getSeqid());
			
			//如果数据库中结束时间和被页面中的结束时间不一样，就需要制定新版本的策略
			serviceinfo.setIsnew("2");
			String oldEndtime = dataServiceinfo.getEndtime();
			String newEndtime = serviceinfo.getEndtime();
			// isnew becomes "1" when the end time changed, either from empty to set or by any text
			// difference: a stored empty value with a non-empty submitted one gives "1", and both
			// empty gives "2".
			if(isEmpty(oldEndtime) ? isNotEmpty(newEndtime) : !oldEndtime.equals(newEndtime)){
				serviceinfo.setIsnew("1");
			}else {
				serviceinfo.setIsnew("2");
			}
			//如果原来的inuse为0，现在变为1，则也需要改版本
			String oldInuse = dataServiceinfo.getInuse();
			String newInuse = serviceinfo.getInuse();
			// Switching inuse from "0" to "1" forces "1" even when the end time is unchanged.
			if(oldInuse.equals("0") && newInuse.equals("1")){
				serviceinfo.setIsnew("1");
			}
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			// The seqid is taken from the stored record, not from the form.
			serviceinfo.setSeqid(dataServiceinfo.getSeqid());
			facade.updateServiceinfo(serviceinfo);
		}
		
		// 清空form中的内容
		mergeBean(new Serviceinfo());
		alertJS("保存成功");
		return "";

	}
	
	/**
	 * 时间格式校验
	 */
	boolean validateDate(String date){
		// The parser is lenient and stops at the end of the pattern, so the date must format back to
		// the same text: out-of-range fields and trailing text are refused.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date firstStartDate = new Date();
		try {
			firstStartDate = simpleDateFormat.parse(date);
		} catch (Exception e) {
			logger.error("时间格式错误：" + e.getMessage());
			return false;
		}
		// Example: an hour of 25 parses leniently into the next day, formats back with a different
		// hour, and is refused.
		return simpleDateFormat.format(firstStartDate).equals(date);
	}

}
