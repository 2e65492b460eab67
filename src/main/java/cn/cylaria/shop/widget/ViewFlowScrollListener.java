/*
 * Extends BaseScrollListener with a four-int onFlowScroll and a setViewFlow(ViewFlow) method.
 */
package cn.cylaria.shop.widget;

public interface ViewFlowScrollListener extends BaseScrollListener{
	void onFlowScroll(int l, int t, int oleft, int otop);
	void setViewFlow(ViewFlow flow);
}
