package cc.cc4414.spring.auth.service;

import cc.cc4414.spring.auth.model.CcUserDetails;

import java.util.List;

/**
 * Authorities are fetched separately by user ID, not returned with the username lookup.
 */
public interface ISysUserService {

    /**
     * 根据用户名查询用户信息
     *
     * @param username 用户名
     * @return 用户信息
     */
    CcUserDetails getUserByUsername(String username);

    /**
     * 根据用户ID查询用户权限列表
     *
     * @param userId 用户ID
     * @return 权限列表
     */
    List<String> listAuthorityByUserId(String userId);

}
