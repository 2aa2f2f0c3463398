package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;

/**
 * Has no members of its own. All page behaviour comes from BaseManagedBean under this function
 * ref.
 */
@FunRef(value = "riskcontral_noticelog")
public class NoticelogManagedBean extends BaseManagedBean {
}
