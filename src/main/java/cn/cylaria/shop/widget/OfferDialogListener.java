package cn.cylaria.shop.widget;

/**
 * Button listener of an OfferDialog; the clicked view tells download from login.
 */
public interface OfferDialogListener extends OnButtonClickListener {
}
