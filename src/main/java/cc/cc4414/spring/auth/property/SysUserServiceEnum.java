/*
 * The three allowed values of AuthProperties' sysUserService setting.
 */
package cc.cc4414.spring.auth.property;

public enum SysUserServiceEnum {

    DEFAULT,

    LOCAL,

    REMOTE;

}
