/*
 * Abstract base for the risk-control managed beans; it gives subclasses two static facade fields,
 * and both point at IFacade.INSTANCE.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.web.model.AbstractManagedBean;
import com.cyvolio.riskcontral.facade.IFacade;

public abstract class BaseManagedBean extends AbstractManagedBean {

	protected static final IFacade facade = IFacade.INSTANCE;
	protected static final IFacade monitorFacade = IFacade.INSTANCE;
}
