/*
 * Logout contract; AuthServiceImpl supplies it unless another IAuthService bean exists.
 */
package cc.cc4414.spring.auth.service;

public interface IAuthService {

    /**
     * 退出登录
     */
    void logout();

}
