/*
 * Builds the printed text of a sales, sales-return, purchase or purchase-return slip from one
 * InvSaleVo by appending lines through the BasePrintVo helpers. The type passed to the constructor
 * chooses the title, the counterpart label, which item list is printed and how the settled amount
 * is labelled. addPrintBody runs top to bottom: title, enterprise line, header fields, numbered
 * item lines, then totals. initSpec builds each item's specification text.
 */
package com.ixdera.xzj.print;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;
import com.ixdera.datamanager.db.entry.sale.InvSaleVo;
import com.ixdera.utils.MathUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.mvp.model.login.LoginManager;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

public class SaleSlipPrint extends BasePrintVo {


	/**
	 * These values select labels and data throughout addPrintBody, and settitle matches them by
	 * their raw numbers in its case labels.
	 */
	public static final int TYPE_SALE_SLIP = 1001;
	public static final int TYPE_RETURN_SALE_SLIP = 1002;
	public static final int TYPE_PURCHASE_SLIP = 1003;
	public static final int TYPE_RETURN_PURNCHASE_SLIP = 1004;

	private int type;
	/**
	 * Source of every header, item and total value; it must not be null, or the first getter call
	 * throws.
	 */
	private InvSaleVo invSaleVo;

	public SaleSlipPrint(InvSaleVo invSaleVo, int type) {
		this.invSaleVo = invSaleVo;
		this.type = type;
	}

	@Override
	protected void addPrintBody() {

		// Only UnsupportedEncodingException is caught, so such a failure leaves the slip holding
		// whatever was appended before it, while any other exception propagates.
		try {
			settitle(type);
			resetStyle();
			// The empty-string concatenation turns a null enterprise description into the text
			// "null" instead of throwing.
			initSlipTitle2(""
					+ LoginManager.getInstance().getDefaultEnterpriseDesc());
			resetStyle();
			addContent("单据号："+invSaleVo.getBillNo());
			newLine();
			// Both sales types print the customer label and both purchase types print the supplier
			// label.
			if (type == TYPE_SALE_SLIP || type == TYPE_RETURN_SALE_SLIP) {
				addContent("客户：" + invSaleVo.getNodeOrgDesc());
			} else {
				addContent("供应商：" + invSaleVo.getNodeOrgDesc());
			}
			newLine();
			// Only a plain sale slip prints the phone line, and an empty phone falls back to a
			// placeholder text.
			if (type == TYPE_SALE_SLIP) {
				if (StringUtils.isEmpty(invSaleVo.getPhone())) {
					addContent("客户电话:" + "暂无");
				} else {
					addContent("客户电话:" + invSaleVo.getPhone());
				}
				newLine();
			}
			addContent("日期：" + invSaleVo.getBillDate());
			newLine();
			addDivideLine();
			newLine();
			// 打印商品信息
			List<EntItemVo> item_list;
			// The sales types read getDetailList and the purchase types read getInvTransDetails; a
			// null list throws from the loop below.
			if (type == TYPE_SALE_SLIP || type == TYPE_RETURN_SALE_SLIP) {
				item_list = invSaleVo.getDetailList();
			} else {
				item_list = invSaleVo.getInvTransDetails();
			}
			// Items are numbered from 1, e.g. the third entry prints as "3.".
			int i = 0;
			for (EntItemVo entItemVo : item_list) {
				i++;
				addContent(i + "." + entItemVo.getItemDesc());
				newLine();
				addContent("规格：" + initSpec(entItemVo));
				newLine();
				// Price and quantity are each padded to width 16 and share one line until the
				// newLine call; the quantity label carries the item's unit code.
				addContent(StringUtils.fillWithLeftBlank("单价："
						+ MathUtils.round(entItemVo.getIoPrice() + "", 2,
								true), 16));
				addContent(StringUtils.fillWithLeftBlank("数量("
						+ entItemVo.getUnitCode() + "):"
						+ MathUtils.round(entItemVo.getIoQty() + "", 2, true),
						16));
				newLine();
			}

			addDivideLine();
			newLine();
			// toPlainString keeps exponent notation such as 1E+3 out of the text that
			// MathUtils.round receives.
			addContent(StringUtils.fillWithLeftBlank("总数："
					+ MathUtils.round(invSaleVo.getIoQty().toPlainString(), 2,
							true), 16));
			addContent(StringUtils.fillWithLeftBlank("总价："
					+ MathUtils.round(invSaleVo.getIoAmt().toPlainString(), 2,
							true), 16));
			newLine();
			addContent(StringUtils.fillWithLeftBlank("优惠："
					+ MathUtils.round(
							invSaleVo.getDisCountAmt().toPlainString(), 2, true),
					16));
			// The final else covers both return types, so either return slip uses the same refund
			// label.
			if (type == TYPE_SALE_SLIP) {
				addContent(StringUtils.fillWithLeftBlank("实收："
						+ MathUtils.round(invSaleVo.getActualAmt().toPlainString(),
								2, true), 16));
			} else if (type == TYPE_PURCHASE_SLIP) {
				addContent(StringUtils.fillWithLeftBlank("实付："
						+ MathUtils.round(invSaleVo.getActualAmt().toPlainString(),
								2, true), 16));
			} else {
				addContent(StringUtils.fillWithLeftBlank("实退："
						+ MathUtils.round(invSaleVo.getActualAmt().toPlainString(),
								2, true), 16));
			}

			newLine();
			// The debt line needs both a non-empty total and a plain sale slip; the text is parsed
			// with new BigDecimal, so non-numeric content throws NumberFormatException.
			if (!StringUtils.isEmpty(invSaleVo.getTotalAmount())) {
				if (type == TYPE_SALE_SLIP) {
					addContent("累计欠款："
							+ MathUtils.round(new BigDecimal(invSaleVo
									.getTotalAmount()).toPlainString(), 2, true));
					newLine();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each type reads a user-configurable title from SPUtil, using the built-in text as the
	 * default; a type outside the four constants adds no title line.
	 */
	private void settitle(int type) throws UnsupportedEncodingException {
		switch (type) {
		case 1001:
			String title = SPUtil.getInstance().getString("title_sale",
					"销售出库单");
			initSlipTitle(title);
			break;
		case 1002:
			title = SPUtil.getInstance().getString("title_sale_t", "销售退货单");
			initSlipTitle(title);
			break;
		case 1003:
			title = SPUtil.getInstance().getString("title_buy", "进货单");
			initSlipTitle(title);
			break;
		case 1004:
			title = SPUtil.getInstance().getString("title_buy_t", "采购退货单");
			initSlipTitle(title);
			break;
		}
	}

	/**
	 * Appends the values of spec slots 2 to 5 whose descriptions are non-empty, with no separator:
	 * slot 2 "Red" and slot 4 "L" give "RedL".
	 */
	private String initSpec(EntItemVo entItemVo) {
		String spec = "";
		if (!StringUtils.isEmpty(entItemVo.getSpecDesc2())) {
			spec = spec + entItemVo.getSpecValue2();
		}
		if (!StringUtils.isEmpty(entItemVo.getSpecDesc3())) {
			spec = spec + entItemVo.getSpecValue3();
		}
		if (!StringUtils.isEmpty(entItemVo.getSpecDesc4())) {
			spec = spec + entItemVo.getSpecValue4();
		}
		if (!StringUtils.isEmpty(entItemVo.getSpecDesc5())) {
			spec = spec + entItemVo.getSpecValue5();
		}

		// A non-empty combined spec string replaces the concatenation completely, e.g. "Red/L" is
		// returned instead of "RedL".
		if (!StringUtils.isEmpty(entItemVo.getSpecValues())) {
			spec = entItemVo.getSpecValues();
		}
		return spec;
	}

}
