package cn.cylaria.shop.widget;

/**
 * Button listener of an AddressPickerDialog; the clicked view tells OK from cancel.
 */
public interface OnDialogButtonClickListener extends OnButtonClickListener {
}
