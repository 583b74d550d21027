/*
 * Bundles the parameters of one batch invitation in a single serializable object: the target kind,
 * the organisations to invite, and whether to send an SMS. It offers an empty constructor for
 * setter-based filling and a full constructor.
 */
package com.ixdera.datamanager.db.entry.entprise;

import java.io.Serializable;
import java.util.List;

/**
 * 组织批量邀请，携带到服务端的参数
 */
public class BatchInviteVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Any string is stored; nothing here checks that it is one of the two listed codes.
	 */
	private String targer;// 邀请目标,可邀请为顾客或则供应商 (OBTAIN--顾客;SUPPLY--供应商)
	private List<EntOrgVo> entOrgVos;// 组织信息集合
	/**
	 * After the empty constructor this is false until set.
	 */
	private boolean sendSms;// 是否短信提醒

	public BatchInviteVo() {

	}

	public BatchInviteVo(String targer, List<EntOrgVo> entOrgVos, boolean sendSms) {
		super();
		this.targer = targer;
		this.entOrgVos = entOrgVos;
		this.sendSms = sendSms;
	}

	public boolean isSendSms() {
		return sendSms;
	}

	public void setSendSms(boolean sendSms) {
		this.sendSms = sendSms;
	}

	public String getTarger() {
		return targer;
	}

	public void setTarger(String targer) {
		this.targer = targer;
	}

	public List<EntOrgVo> getEntOrgVos() {
		return entOrgVos;
	}

	public void setEntOrgVos(List<EntOrgVo> entOrgVos) {
		this.entOrgVos = entOrgVos;
	}

}
