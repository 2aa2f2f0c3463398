/*
 * Loads a service-info record into the edit page and saves the edited form back, either as a new
 * record or as an update. getImportServiceinfo reads "editserviceno" from the request, looks the
 * record up through facade and passes it to mergeBean. saveOrUpdateService takes the form's
 * Serviceinfo from findBean, validates its time fields, then inserts or updates according to
 * handletype. Isnew is "1" for inserts and for updates that change the end time or switch inuse
 * from "0" to "1"; otherwise it is "2".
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
 * 
 * 服务信息修改
 */
@FunRef("riskcontral_serviceinfomodify")
public class ServiceinfoModifyManagedBean extends BaseManagedBean implements
		Serializable {
	private static final Logger logger = Logger
			.getLogger(ServiceinfoModifyManagedBean.class);

	/**
	 * 从参数中获取serviceno ，创建一个serviceinfo对象，然后赋值给页面中的ServiceInfo属性值
	 * 
	 * @return
	 */
	public String getImportServiceinfo() {

		authenticateRun();

		Map<String, String> hrefMap = FacesContext.getCurrentInstance()
				.getExternalContext().getRequestParameterMap();

		logger.info("请求页面时的参数为：" + hrefMap);

		String serviceno = hrefMap.get("editserviceno");
		logger.info("getImportServiceinfo-----serviceno: " + serviceno);

		// When editserviceno is absent or empty, nothing is looked up.
		if (isNotEmpty(serviceno)) {
			Serviceinfo serviceinfo = new Serviceinfo();
			serviceinfo.setServiceno(serviceno); // 设置需要的键值

			serviceinfo = facade.findServiceinfo(serviceinfo);

			// An unknown serviceno leaves the page's current bean untouched.
			if (serviceinfo != null)
				mergeBean(serviceinfo);

		}

		return "";
	}

	public String saveOrUpdateService() {
		logger.info("saveOrUpdateService------start at time: " + new Date());
		authenticateEdit();

		Serviceinfo serviceinfo = findBean(Serviceinfo.class);
		String handletype = serviceinfo.getHandletype();
		logger.info("handletype=" + handletype);
		// A null handletype becomes "" so the trim().equals check below cannot throw, and the
		// request then takes the update path.
		if (isEmpty(handletype)) {
			handletype = "";
		}

		// 对首次运行时间、结束时间的格式进行校验
		if (isNotEmpty(serviceinfo.getFirsttime())
				&& !validateDate(serviceinfo.getFirsttime())) {
			// Each check alerts and returns on its first failure, so an invalid form is never
			// saved.
			alertJS("首次运行时间格式必须为[yyyy-MM-dd HH:mm:ss]");
			return "";
		}

		if (isNotEmpty(serviceinfo.getEndtime())
				&& !validateDate(serviceinfo.getEndtime())) {
			this.alertJS("结束时间格式必须为[yyyy-MM-dd HH:mm:ss]");
			return "";
		}

		if (isNotEmpty(serviceinfo.getIgnorestarttime())
				&& isNotEmpty(serviceinfo.getIgnoreendtime())) { // 忽略起始时间和忽略结束时间都有的话，判断二者的大小关系
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// The comparison is strictly "after", so equal ignore start and end times pass.
				if (df.parse(serviceinfo.getIgnorestarttime()).after(
						df.parse(serviceinfo.getIgnoreendtime()))) {
					this.alertJS("忽略起始时间比结束时间晚，请重新配置");
					return "";
				}
			} catch (ParseException e) {
				this.alertJS("忽略起始时间或结束时间格式有误，必须为[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		} else if (!isEmpty(serviceinfo.getIgnoreendtime())
				|| !isEmpty(serviceinfo.getIgnorestarttime())) {
			this.alertJS("忽略起始时间和结束时间必须成对配置，请重新配置");
			return "";
		}

		String userlogo = currentUserLogo();
		// Only "save", after trimming, inserts; any other value, including empty, is treated as a
		// modification.
		if (handletype.trim().equals("save")) {
			// 如果是新增的话，需要判断该规则是否存在
			String serviceno = serviceinfo.getServiceno();
			logger.info("saveOrUpdateService-----save the serviceno is : "
					+ serviceno);

			Serviceinfo data = new Serviceinfo();
			data.setServiceno(serviceno);

			// A match on serviceno means the number is taken, so the insert is refused.
			data = facade.findServiceinfo(data);
			if (data != null) {
				this.alertJS("输入的服务编号[" + serviceno + "]已经存在，请重新输入");
				return "";
			} else {
				serviceinfo.setIsnew("1");
				serviceinfo.setEditby(userlogo);
				serviceinfo.setEdittime(DatetimeUtil.now());
				facade.insertServiceinfo(serviceinfo);
			}

		}else {
			logger.info("saveOrUpdateService-----modify the serviceno is : "
					+ serviceinfo.getServiceno());

			Serviceinfo queryServiceinfo = new Serviceinfo();
			queryServiceinfo.setServiceno(serviceinfo.getServiceno());
			Serviceinfo dataServiceinfo = facade
					.findServiceinfo(queryServiceinfo);

			if (dataServiceinfo == null) {
				this.alertJS("对应的服务编号[" + serviceinfo.getServiceno()
						+ "]，不存在，无法修改");
				return "";
			} else {
				logger.info("需要修改的seqid为： " + dataServiceinfo.getSeqid());
				// Default for updates; the checks below may raise it to "1".
				serviceinfo.setIsnew("2");
				// 如果结束时间修改了，就需要作为新的规则进行上传,若没有修改的话，就进行修改

				String oldEndtime = dataServiceinfo.getEndtime();
				String newEndtime = serviceinfo.getEndtime();
				// Old empty and new set counts as changed. So does old set and new different,
				// including new empty. For example, old "a" and new "a" gives "2", while old ""
				// and new "b" gives "1".
				if (isEmpty(oldEndtime) ? isNotEmpty(newEndtime) : !oldEndtime.equals(newEndtime)) {
					serviceinfo.setIsnew("1");
				} else {
					serviceinfo.setIsnew("2");
				}

				// 由关闭改为启用时也作为新规则
				String oldInuse = dataServiceinfo.getInuse();
				String newInuse = serviceinfo.getInuse();

				// This runs after the end-time check, so it can only raise isnew to "1", never
				// lower it.
				if (oldInuse.equals("0") && newInuse.equals("1")) {
					serviceinfo.setIsnew("1");
				}

				serviceinfo.setEditby(userlogo);
				serviceinfo.setEdittime(DatetimeUtil.now());
				// The stored row's seqid is used, so the update targets the record found by
				// serviceno.
				serviceinfo.setSeqid(dataServiceinfo.getSeqid());

				facade.updateServiceinfo(serviceinfo);
			}

		}

		// The form is cleared only after a successful save; a failed validation keeps the entered
		// values.
		this.mergeBean(new Serviceinfo());

		alertJS("保存成功");
		return "";

	}

	/**
	 * 判断格式是否符合要求
	 * 
	 * @param date
	 * @return
	 */
	boolean validateDate(String date) {
		// A new formatter is built on every call, so no formatter state is shared between calls.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date firstStartDate = new Date();
		boolean result;
		try {
			// The parser is lenient and reads only a leading match (month 13 rolls into the next
			// year), so the date must format back to the same text to pass.
			firstStartDate = simpleDateFormat.parse(date);
			result = simpleDateFormat.format(firstStartDate).equals(date);
		} catch (Exception e) {
			// Any parse failure is logged and reported as invalid instead of being thrown.
			logger.error("时间格式错误：" + e.getMessage());
			result = false;
		}

		return result;
	}

}
