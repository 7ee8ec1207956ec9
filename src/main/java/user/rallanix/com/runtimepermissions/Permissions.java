package user.rallanix.com.runtimepermissions;

/**
 * Package-private, so only code in this package can use it.
 */
enum Permissions {
    //  权限授权 权限拒绝 权限未找到
    GRANTED,
    DENIED,
    NOT_FOUND;
}
