/*
 * Hook that CcDaoAuthenticationProvider calls after loading the user, in place of the built-in
 * password comparison; an implementation rejects a login by throwing an AuthenticationException.
 */
package cc.cc4414.spring.auth.service;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UserDetails;

public interface IAuthenticationChecksService {

    /**
     * 安全验证拦截接口，用于在自定义服务过程中调用自己业务中定义的方法
     *
     * @param userDetails    用户基础信息
     * @param authentication 身份验证信息
     */
    void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication);

}
