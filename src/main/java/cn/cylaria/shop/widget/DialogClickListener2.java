package cn.cylaria.shop.widget;

/**
 * Button listener of a ConfirmDialog; the clicked view tells the buttons apart.
 */
public interface DialogClickListener2 extends OnButtonClickListener {
}
