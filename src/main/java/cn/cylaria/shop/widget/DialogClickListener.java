package cn.cylaria.shop.widget;

/**
 * Button listener of an ActionDialog; the clicked view tells the buttons apart.
 */
public interface DialogClickListener extends OnButtonClickListener {
}
