/*
 * Extends the EntPitem bean with extra fields for multi-unit and markup settings, four spec
 * description and value pairs, price ranges and their concatenated text, a sales total, and a list
 * of EntItemPo rows. Like its parent it only stores and returns what callers set: nothing here
 * computes the ranges or totals from itemList or checks them against each other.
 */
package com.ixdera.datamanager.db.entry.Item.nitem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing this class also writes every inherited EntPitem field, because the superclass is
 * Serializable too.
 */
public class EntPitemPo extends EntPitem implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String multiUnitCode;
	private String isMarkupRate;
	/**
	 * Spec pairs are numbered 2 to 5 and are independent fields; nothing keeps a description and
	 * its value set together.
	 */
	private String specDesc2;
	private String specValue2;
	private String specDesc3;
	private String specValue3;
	private String specDesc4;
	private String specValue4;
	private String specDesc5;
	private String specValue5;
	/**
	 * The min and max fields are plain holders, so min is not checked to be at most max, and
	 * neither is filled from itemList.
	 */
	private BigDecimal minPurPrice;
	private BigDecimal maxPurPrice;
	private BigDecimal minSalPrice;
	private BigDecimal maxSalPrice;
	/**
	 * Text forms of the purchase and sale prices, held separately from the BigDecimal fields;
	 * updating one does not update the other.
	 */
	private String concatPurPrice;
	private String concatSalPrice;
	private BigDecimal totalItemSales;
	
	/**
	 * Serializing an instance with a non-null list succeeds only if the runtime list and every
	 * element are serializable. Otherwise writeObject throws NotSerializableException.
	 */
	private List<EntItemPo> itemList;
	
	public String getIsMarkupRate()
	{
		return isMarkupRate;
	}

	public void setIsMarkupRate(String isMarkupRate)
	{
		this.isMarkupRate = isMarkupRate;
	}

	public String getMultiUnitCode()
	{
		return multiUnitCode;
	}

	public void setMultiUnitCode(String multiUnitCode)
	{
		this.multiUnitCode = multiUnitCode;
	}

	public String getSpecDesc2()
	{
		return specDesc2;
	}

	public void setSpecDesc2(String specDesc2)
	{
		this.specDesc2 = specDesc2;
	}

	public String getSpecValue2()
	{
		return specValue2;
	}

	public void setSpecValue2(String specValue2)
	{
		this.specValue2 = specValue2;
	}

	public String getSpecDesc3()
	{
		return specDesc3;
	}

	public void setSpecDesc3(String specDesc3)
	{
		this.specDesc3 = specDesc3;
	}

	public String getSpecValue3()
	{
		return specValue3;
	}

	public void setSpecValue3(String specValue3)
	{
		this.specValue3 = specValue3;
	}

	public String getSpecDesc4()
	{
		return specDesc4;
	}

	public void setSpecDesc4(String specDesc4)
	{
		this.specDesc4 = specDesc4;
	}

	public String getSpecValue4()
	{
		return specValue4;
	}

	public void setSpecValue4(String specValue4)
	{
		this.specValue4 = specValue4;
	}

	public String getSpecDesc5()
	{
		return specDesc5;
	}

	public void setSpecDesc5(String specDesc5)
	{
		this.specDesc5 = specDesc5;
	}

	public String getSpecValue5()
	{
		return specValue5;
	}

	public void setSpecValue5(String specValue5)
	{
		this.specValue5 = specValue5;
	}
	
	public BigDecimal getMinPurPrice()
	{
		return minPurPrice;
	}
	
	public void setMinPurPrice(BigDecimal minPurPrice)
	{
		this.minPurPrice = minPurPrice;
	}
	
	public BigDecimal getMaxPurPrice()
	{
		return maxPurPrice;
	}
	
	public void setMaxPurPrice(BigDecimal maxPurPrice)
	{
		this.maxPurPrice = maxPurPrice;
	}
	
	public BigDecimal getMinSalPrice()
	{
		return minSalPrice;
	}
	
	public void setMinSalPrice(BigDecimal minSalPrice)
	{
		this.minSalPrice = minSalPrice;
	}
	
	public BigDecimal getMaxSalPrice()
	{
		return maxSalPrice;
	}
	
	public void setMaxSalPrice(BigDecimal maxSalPrice)
	{
		this.maxSalPrice = maxSalPrice;
	}

	public String getConcatPurPrice()
	{
		return concatPurPrice;
	}
	
	public void setConcatPurPrice(String concatPurPrice)
	{
		this.concatPurPrice = concatPurPrice;
	}
	
	public String getConcatSalPrice()
	{
		return concatSalPrice;
	}
	
	public void setConcatSalPrice(String concatSalPrice)
	{
		this.concatSalPrice = concatSalPrice;
	}
	
	public BigDecimal getTotalItemSales() 
	{
		return totalItemSales;
	}
	
	public void setTotalItemSales(BigDecimal totalItemSales) 
	{
		this.totalItemSales = totalItemSales;
	}

	public List<EntItemPo> getItemList()
	{
		return itemList;
	}

	/**
	 * Stores the caller's list reference itself, with no copy. Later changes made through either
	 * the caller's list or the one returned by getItemList show up in both.
	 */
	public void setItemList(List<EntItemPo> itemList)
	{
		this.itemList = itemList;
	}
}
