/*
 * Describes one purchasable goods entry mapped to the c_resource_goods table, as a plain bean
 * whose private fields are read and written only through the public getters and setters above
 * them. goodsType is the identifier, so each row is keyed by its type string rather than by a
 * generated number. The class implements Serializable, so instances can be written out whole under
 * the serialVersionUID below.
 */
package com.zennerel.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_goods")
public class AppResourceGoods implements Serializable {
    private static final long serialVersionUID = 1L;
    
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * The original price is kept as text while amount is a Double, so comparing or calculating
     * with the two requires parsing this value first.
     */
    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }
    
    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
    

    public Integer getTimeCount() {
        return timeCount;
    }

    public void setTimeCount(Integer timeCount) {
        this.timeCount = timeCount;
    }
    
	public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
	
	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
	
	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
	

	public Integer getShowType() {
		return showType;
	}

	public void setShowType(Integer showType) {
		this.showType = showType;
	}

	@Id
    @Column(name="goods_type")
	private String goodsType; // 商品类型
	private Double amount; // 商品金额
	@Column(name="time_count")
	private Integer timeCount; // 天数
	private String describe; // 商品描述
	@Column(name="original_amount")
	private String originalAmount; // 商品原价
	@Column(name="remarks")
	private String remarks; // 备注
	@Column(name="is_delete")
	private Boolean isDelete; // 是否删除
	@Column(name="is_default")
	private Boolean isDefault; // 是否默认
	private Integer sn; // 顺序号
	private String unit; // 单位
	@Column(name="show_type")
	private Integer showType; // 展示对象

}
