/*
 * A named section that holds a list of CheapGoods.
 */
package cn.cylaria.dg.api.javabeans;

import java.util.ArrayList;
import java.util.List;

/* 特卖点内容 */
public class Tidecheap {

	private List<CheapGoods> goodslist;
	
	private String 	name;

	/**
	 * Creates an empty list, so getGoodsList returns null only after setGoodsList has been given
	 * null.
	 */
	public Tidecheap() {
		goodslist = new ArrayList<CheapGoods>();
	}
	public List<CheapGoods> getGoodsList() {
		return goodslist;
	}

	public String getName() {
		return name;
	}

	public void setGoodsList(List<CheapGoods> goodslist) {
		this.goodslist = goodslist;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
