package h.i.a.b.util.permission;

/**
 * 权限回调接口
 */
public interface PermissionCallback {
  /**
   * 权限被处理
   */
  void onGranted();

  /**
   * 权限被拒绝
   */
  void onDenied();

  /**
   * 某些情况下，拒绝权限将不再弹出提示
   */
  void onPermanentlyDenied();

}
