package cn.cylaria.shop.widget;

/**
 * Button listener of an AppInfoDialog.
 */
public interface AppInfoDialogCallback extends OnButtonClickListener {
}
