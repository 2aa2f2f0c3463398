package com.cyvolio.common.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.common.util.StringTools;
import com.cyvolio.common.util.XLRuntimeException;

import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Stand-in for the maker's com.cyvolio.common library: the JSF base of every page bean. Sign-in
 * is the servlet container's: a signed-in user has every right (the maker's rights service is not
 * rebuilt), and with no signed-in user every authenticate method refuses. Form beans, the table's
 * rows ("sheet") and its paging state ("fliper") live in the request.
 */
public abstract class AbstractManagedBean {

	private static ExternalContext external() {
		return FacesContext.getCurrentInstance().getExternalContext();
	}

	/** The signed-in user's name, or null when nobody is signed in. */
	public String currentUserLogo() {
		return external().getRemoteUser();
	}

	private void authenticate() {
		if (currentUserLogo() == null) {
			throw new XLRuntimeException("not signed in");
		}
	}

	public void authenticateRun() {
		authenticate();
	}

	public void authenticateAdd() {
		authenticate();
	}

	public void authenticateEdit() {
		authenticate();
	}

	public void authenticateDel() {
		authenticate();
	}

	/** The request's bean of that name, created and put in the request when absent. */
	@SuppressWarnings("unchecked")
	public <T> T findBean(Class<T> clazz, String name) {
		Map<String, Object> request = external().getRequestMap();
		Object bean = request.get(name);
		if (bean == null) {
			try {
				bean = clazz.newInstance();
			} catch (Exception e) {
				throw new XLRuntimeException("cannot create " + clazz.getName());
			}
			request.put(name, bean);
		}
		return (T) bean;
	}

	/** The request's bean named after the class: its simple name with a lower-case first letter. */
	public <T> T findBean(Class<T> clazz) {
		return findBean(clazz, beanName(clazz));
	}

	/** Puts the object in the request under its bean name, so the form shows it. */
	public void mergeBean(Object bean) {
		external().getRequestMap().put(beanName(bean.getClass()), bean);
	}

	private static String beanName(Class<?> clazz) {
		String name = clazz.getSimpleName();
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	/** Hands the rows and the paging state to the page's table. */
	@SuppressWarnings("rawtypes")
	public void mergePagedDataModel(Sheet sheet, PagedFliper... flipers) {
		Map<String, Object> request = external().getRequestMap();
		request.put("sheet", sheet);
		request.put("fliper", flipers.length > 0 ? flipers[0] : new PagedFliper());
	}

	/** A PagedFliper from the request's pageNo, pageSize and sortColumn parameters. */
	public PagedFliper getFliper() {
		PagedFliper fliper = new PagedFliper();
		int pageNo = number(findParameter("pageNo"));
		int pageSize = number(findParameter("pageSize"));
		if (pageNo > 0) {
			fliper.setPageNo(pageNo);
		}
		if (pageSize > 0) {
			fliper.setPageSize(pageSize);
		}
		fliper.setSortColumn(findParameter("sortColumn"));
		return fliper;
	}

	private static int number(String value) {
		try {
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Shows the message to the user on the rendered page. */
	public void alertJS(String message) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
	}

	public String findParameter(String name) {
		return external().getRequestParameterMap().get(name);
	}

	/** The seqids of the checked rows (request parameter seqids). */
	public long[] findParamSeqids() {
		String[] values = external().getRequestParameterValuesMap().get("seqids");
		if (values == null) {
			return new long[0];
		}
		long[] seqids = new long[values.length];
		for (int i = 0; i < values.length; i++) {
			seqids[i] = Long.parseLong(values[i]);
		}
		return seqids;
	}

	public String now() {
		return DatetimeUtil.now();
	}

	public boolean isEmpty(String value) {
		return StringTools.isEmpty(value);
	}

	public boolean isNotEmpty(String value) {
		return !StringTools.isEmpty(value);
	}
}
