/*
 * Plain holder of four strings (default_pic, originalP, price and url), with accessors that pass
 * values through unchanged and no base class.
 */
package cn.cylaria.dg.api.javabeans;

public class Seckill {
private String default_pic;
private String originalP;
/**
 * price and originalP are both strings, so a caller must parse them before comparing or
 * subtracting.
 */
private String price;
private String url;
public String getDefault_pic() {
	return default_pic;
}
public String getOriginalP() {
	return originalP;
}
public String getPrice() {
	return price;
}
public String getUrl() {
	return url;
}
public void setDefault_pic(String default_pic) {
	this.default_pic = default_pic;
}
public void setOriginalP(String originalP) {
	this.originalP = originalP;
}
public void setPrice(String price) {
	this.price = price;
}
public void setUrl(String url) {
	this.url = url;
}

}
