/*
 * Plain holder for a pic_url with its int width and height; the sizes are 0 until set, and nothing
 * checks them.
 */
package cn.cylaria.dg.api.javabeans;

public class PicInfo {
		private int height;
		private String pic_url;
		private int width;
		
		
		public int getHeight() {
			return height;
		}
		public String getPic_url() {
			return pic_url;
		}
		public int getWidth() {
			return width;
		}
		public void setHeight(int height) {
			this.height = height;
		}
		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		
}
